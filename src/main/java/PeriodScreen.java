/*
 * Keeps a list of menstrual cycles in an RMS record store and lets the user add, edit, delete and
 * view them on a phone screen driven by tick, paint and handleKey calls. Each record is stored as
 * a colon-separated string of type, start date, end date and duration. reloadRecords and
 * accessStore load these into parallel arrays ordered newest first, and computeOutput derives the
 * run of month columns the chart draws. The byte state picks which scene paints and which key
 * handler runs, while isConfirmed and isNoticeShown lay a yes/no dialog or a dismissible notice
 * over the current scene. Every store change is followed by reloadRecords, then computeOutput,
 * then a reset of the selection and chart window to the newest record; day limits come from the
 * shared Fonts.daysPerMonth table, whose February entry this code rewrites for the year being
 * edited.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

// Menstruating calendar
// Allow user to input his or her record of menstrual cycle.
public final class PeriodScreen {
	/**
	 * Set to the current moment at construction; the Add action reads today's day, month and year
	 * from it.
	 */
	private Calendar calendar;
	/**
	 * Supplies the renderer whose images are cleared on each state change, and receives the screen
	 * switch when the user leaves.
	 */
	private ScreenManager navigator;

	/**
	 * Current scene, one of the byte constants below; paint, tick and handleKey each switch on it.
	 */
	private byte state;
	private static final byte LIST = 0;
	private static final byte MENSTRUATION = 1;
	private static final byte DETAILS = 2;
	private static final byte EDIT = 3;
	/**
	 * FITNESS is never painted; tick sees it on the next frame and asks the screen manager for
	 * another screen.
	 */
	private static final byte FITNESS = 4;

	// Record store commands
	private static final int SAVE_RECORD = 0;
	private static final int LOAD_RECORD = 1;
	private static final int DELETE_RECORD = 2;
	private static final int UPDATE = 3;
	/**
	 * NUM_RECORDS matches no case in accessStore, so it only opens the store and returns its
	 * record count.
	 */
	private static final int NUM_RECORDS = 4;

	/**
	 * Number of records in the store, refreshed from accessStore's return value after every store
	 * command; reloadRecords sizes the parallel arrays below from it.
	 */
	private int recordCount = 0;
	/**
	 * Parallel arrays kept newest first after sortRecords: slot 0 holds the largest record id and
	 * slot recordCount-1 the smallest. The UI's selected counts the other way, so the selected
	 * record lives at slot recordCount-1-selected.
	 */
	private int recordId[];
	private String recordType[];
	/**
	 * String last built for saving or updating, in the form type:d/m/yyyy:d/m/yyyy:duration.
	 */
	private String recordData;
	/**
	 * Dates are kept as the stored d/m/yyyy text and parsed on demand by parseDatePart; an open
	 * record's end holds the placeholder NA/NA/NA.
	 */
	private String startDate[];
	private String endDate[];
	private String duration[];

	private int scrollSpeed = 5;
	/**
	 * Per-row offset of the sliding mini menu; tick grows it by scrollSpeed from 0 up to 19, the
	 * height of one menu row.
	 */
	private int menuY;
	/**
	 * Highlighted mini-menu action: 0 add, 1 details, 2 edit, 3 delete, matching the select switch
	 * in handleListKey.
	 */
	private int menuItem = 0;

	// Mini-menu state: 0 - closed, 1 - opening, 2 - open, 3 - closing
	private int menuState = 0;
	private static final int MINIMENUDOWN = 1;
	private static final int MENU_OPEN = 2;
	private static final int MINIMENUUP = 3;

	/**
	 * Start date proposed on the new-cycle scene; the year keeps only two digits, 1 to 99, and
	 * gets 2000 added wherever a full year is needed.
	 */
	private int selectedDay = 0;
	private int selectedMonth = 0;
	private int selectedYear = 0;

	/**
	 * Start date on the edit scene, with the same two-digit year.
	 */
	private int editFirstDay = 0;
	private int editFirstMonth = 0;
	private int editFirstYear = 0;

	/**
	 * End date on the edit scene, with the same two-digit year.
	 */
	private int editSecondDay = 0;
	private int editSecondMonth = 0;
	private int editSecondYear = 0;

	private int field = 0;					// fields: 0 - day, 1 - month, 2 - year
	/**
	 * editField and editSecondField are the day/month/year cursor inside the start and end date.
	 * fieldSwitch says which date holds the cursor, 0 for start and 1 for end, so editing begins
	 * on the end date's day.
	 */
	private int editField = 0;
	private int editSecondField = 0;
	private int fieldSwitch = 1;

	/**
	 * Wrapped lines of the tip shown on the details scene; index is the first visible line.
	 */
	private String[] parsedText;

	private int index = 0;
	private int textWidthLimit = 180;
	private int tipsHeight = 120;
	private int tipsX = 45;
	private int tipsY = 110;
	/**
	 * Tip lines that fit in tipsHeight at one glyph height plus one pixel each; computed once,
	 * when the screen is built.
	 */
	private int maxLines = tipsHeight / (Fonts.labelFont.getGlyphHeight() + 1);

	/**
	 * Lines of the current notice or confirm message. Both overlays share this array and the
	 * noticeLine offset, which this class leaves at 0.
	 */
	private String[] noticeText;
	private int noticeLine = 0;
	private int noticeWidth = 120;
	private int noticeHeight = 90;
	/**
	 * Message lines that fit in noticeHeight at one glyph height plus one pixel each.
	 */
	private int noticeLines = noticeHeight / (Fonts.labelFont.getGlyphHeight() + 1);
	/**
	 * Leftmost of the eight month columns the chart shows; it is kept within 0 to monthCount-8
	 * when there are more than eight months.
	 */
	private int firstVisibleItem = 0;
	/**
	 * Chart selection counted from the oldest record (0) to the newest (recordCount-1).
	 */
	private int selected = 0;
	/**
	 * Number of consecutive months from the oldest record's start to the newest record's end,
	 * which is the chart's column count.
	 */
	private int monthCount = 0;

	/**
	 * Per-column month name, month number 1-12 and full year, filled by computeOutput.
	 */
	private String[] monthText;
	private int[] monthNums;
	private int[] yearNums;

	/**
	 * isNoticeShown shows a message that any key dismisses. isConfirmed shows a yes/no dialog
	 * whose meaning depends on the scene: delete on the list, create on the new-cycle scene, save
	 * on the edit scene.
	 */
	private boolean isNoticeShown = false;
	private boolean isConfirmed = false;

	/**
	 * True when the newest record is open (type I). Add is then left out of the mini menu, and
	 * menuItem runs from 1 to 3.
	 */
	private boolean openCycle = false;

	/**
	 * Neighbour rule isValidSpan last broke: 1 is the newer neighbour's start, 2 the older
	 * neighbour's end, 3 either bound for a middle record. It chooses the notice text.
	 */
	private byte overlap = 0;

	public PeriodScreen(ScreenManager parent, FitnessScreen parentFitness, byte theState) {
		calendar = Calendar.getInstance();
		navigator = parent;
		state = theState;

		// Set spacing between characters
		Fonts.bodyFont.setSpacing(1);
		Fonts.headingFont.setSpacing(1);
		Fonts.largeFont.setSpacing(2);

		// Obtain the number of records
		recordCount = accessStore(NUM_RECORDS, 0, null);
		reloadRecords(); // Load records

		// Starts on the newest record and scrolls the chart so the last eight months show.
		computeOutput();
		if(recordCount == 0)
			selected = 0;
		else
			selected = recordCount-1;
		if(monthCount>8) firstVisibleItem = monthCount-8;
		else firstVisibleItem = 0;

		calendar.setTime((new Date())); // Set to the current time
	}

	/**
	 * Advances the mini-menu slide on the list scene once per frame. Opening moves menuY 0, 5, 10,
	 * 15, then 20 is past 19, so it snaps to 19 and the menu counts as open; closing runs the same
	 * steps back to 0.
	 */
	public final void tick() {
		// Update current state
		switch (state) {
			case LIST:
				switch (menuState) {
					case MINIMENUDOWN:
						// Handle menu item scroll down
						if (menuY + scrollSpeed > 19) {
							menuY = 19;
							menuState = MENU_OPEN;
						} else
							menuY = menuY + scrollSpeed;
						break;
					case MINIMENUUP:
						// Handle menu item scroll up
						if (menuY - scrollSpeed < 0) {
							menuY = 0;
							menuState = 0;
						} else
							menuY = menuY - scrollSpeed;
						break;
				}
				break;

			case FITNESS:
				navigator.setScreen((byte) 3);
				break;
		}
	}

	/**
	 * Draws the background and title, then the current scene; each scene's painter draws its own
	 * overlays.
	 */
	public final void paint(SpriteSheet graphics) {
		paintBackground(graphics);

		// Application Title
		Fonts.largeFont.drawString(graphics, 5,2, "Period Record");

		// Scenes
		switch (state) {
			case LIST:
				paintRecordList(graphics);
				break;
			case MENSTRUATION:
				paintMenstruationDate(graphics);
				break;
			case DETAILS:
				paintDetails(graphics);
				break;
			case EDIT:
				paintEdit(graphics);
				break;
		}
	}

	/**
	 * Routes a key to one handler. On the list a shown dialog takes keys before the scene, and on
	 * the new-cycle and edit scenes any key just closes a shown notice; DETAILS has no overlays.
	 */
	public final void handleKey(int key) {
		switch (state) {
			case LIST:
				if (!isConfirmed) {
					handleListKey(key);
				} else if (isConfirmed) {
					handleDeleteConfirmKey(key);
				}
				break;
			case MENSTRUATION:
				if (!isNoticeShown && !isConfirmed)
					handleMenstruationKey(key);
				else if (isNoticeShown)
					isNoticeShown = false;
				else if (isConfirmed)
					handleCreateConfirmKey(key);
				break;
			case DETAILS:
				handleTipsKey(key);
				break;
			case EDIT:
				if (!isNoticeShown && !isConfirmed)
					handleEditKey(key);
				else if (isNoticeShown) {
					isNoticeShown = false;
					// Clears the neighbour code so the next failed check sets it afresh.
					overlap = 0;
					}
				else if (isConfirmed)
					handleEditConfirmKey(key);
		}
	}

	/**
	 * Keys on the list scene. Left and right move the record selection while the menu is closed,
	 * up and down move within the open mini menu, select opens the menu or runs the highlighted
	 * action, and back closes the menu or leaves the screen.
	 */
	private void handleListKey(int key) {
		switch (key) {
			// Up
			case 1:
			case 50:
				// Add is listed only when no cycle is open, so with an open cycle the index wraps
				// over 1..3 instead of 0..3. With no records Add is the only entry and the index
				// stays at 0.
				if (menuState == MENU_OPEN) {
					if(!openCycle) {
						if (recordCount > 0) {
							menuItem--;
							if (menuItem < 0)
								menuItem = 3;
						}
					} else {
						menuItem--;
						if (menuItem < 1)
							menuItem = 3;
					}
				}
				break;
			// Left: select the previous record and scroll the chart to it
			case 2:
			case 52:
				// Searches the month columns from the current window leftward for the newly
				// selected record's start month. When found, the window scrolls so that month is
				// leftmost; with eight or fewer months every column already shows and the window
				// stays.
				if (menuState == 0 && selected > 0){
					selected--;
					int i;
					for(i=firstVisibleItem; i>=0; i-- ) {
						// Slot recordCount-1-selected holds the record the user selected, as in
						// every lookup below.
						if(parseDatePart(startDate[recordCount-1-selected], (byte) 2) == monthNums[i] && parseDatePart(startDate[recordCount-1-selected], (byte) 3) == yearNums[i] ) {
							if(monthCount>8) {
								if(i<monthCount-8 && i>=0){
									firstVisibleItem = i;
									break;
								}
								else if(i>monthCount-8){
									firstVisibleItem = monthCount-8;
									break;
								}
							}
							break;
						}
					}
				}
				break;
			// Right: select the next record and scroll the chart to it
			case 5:
			case 54:
				// Same search going rightward. A month in the last eight columns clamps the window
				// to monthCount-8, e.g. with 12 months and the start in column 10 the window
				// starts at 4.
				if (menuState == 0 && selected < recordCount - 1 ) {
					selected++;
					int i;
					for(i=firstVisibleItem; i<monthCount; i++ ) {
						if(parseDatePart(startDate[recordCount-1-selected], (byte) 2) == monthNums[i] && parseDatePart(startDate[recordCount-1-selected], (byte) 3) == yearNums[i] ) {
							if(monthCount>8) {
								if(i<monthCount-8 && i>=0){
									firstVisibleItem = i;
									break;
								}
								else if(i>=monthCount-8){
									firstVisibleItem = monthCount-8;
									break;
								}
							}
							break;
						}
					}
				}
				break;
			// Down
			case 6:
			case 56:
				if (menuState == MENU_OPEN) {
					if(!openCycle) {
						if (recordCount > 0) {
							menuItem++;
							if (menuItem > 3)
								menuItem = 0;
						}
					} else {
						menuItem++;
						if (menuItem > 3)
							menuItem = 1;
					}
				}
				break;
			// Select
			case 20:
			case 21:
			case 53:
				if (menuState == 0)
					menuState = MINIMENUDOWN;
				else if (menuState == MENU_OPEN) {
					switch (menuItem) {
					case 0:
						// Add a new cycle
						selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
						selectedMonth = calendar.get(Calendar.MONTH) + 1;
						selectedYear = calendar.get(Calendar.YEAR) % 100;
						// Moves the proposed start to the day after the newest cycle's end if
						// today is not later than that end.
						normalizeStartDate();
						// Update February's length for the selected year
						if(selectedMonth == 2) {
							Fonts.daysPerMonth[1] = februaryDays(selectedYear + 2000);
						}
						setState(MENSTRUATION);
						break;
					// Details needs a record to show; a new random tip is picked and scrolled to
					// its top.
					case 1:
						if(recordCount!=0){
							index = 0;
							pickTip();
							setState(DETAILS);
						}
						break;
					case 2:
						if (recordCount != 0){
							// Loads the selected record into the edit fields; % 100 cuts the
							// stored full year to two digits.
							editFirstDay = parseDatePart(startDate[recordCount-1-selected], (byte) 1);
							editFirstMonth = parseDatePart(startDate[recordCount-1-selected], (byte) 2);
							editFirstYear = parseDatePart(startDate[recordCount-1-selected], (byte) 3) % 100;
							if (recordType[recordCount-1-selected].compareTo("C") == 0) {
								editSecondDay = parseDatePart(endDate[recordCount-1-selected], (byte) 1);
								editSecondMonth = parseDatePart(endDate[recordCount-1-selected], (byte) 2);
								editSecondYear = parseDatePart(endDate[recordCount-1-selected], (byte) 3) % 100;
							}

							else {
								// An open record has no end date, so zeros are used.
								// normalizeEndDate then sees 0/0/2000 as before the start and
								// proposes the day after the start.
								editSecondYear = 0;
								editSecondMonth = 0;
								editSecondDay = 0;
							}
							normalizeEndDate();
							setState(EDIT);
						}
						break;
					case 3:
						if (recordCount != 0) {
							// Only raises the dialog; handleDeleteConfirmKey removes the record if
							// the user agrees.
							isConfirmed = true;
							noticeText = Fonts.labelFont.wrapText("Are you sure to delete the record?"
								.toCharArray(), noticeWidth);
						}
					}
					// Any chosen action closes the menu at once, with no closing slide.
					menuY = 0;
					menuState = 0;
				}
				// Resets the highlight to the first entry the menu shows: Add (0) normally,
				// Details (1) with an open cycle.
				if(!openCycle) menuItem = 0;
				else menuItem = 1;
				break;
			// Back
			case 22:
				// Back starts the closing slide if the menu is open; with the menu closed it
				// leaves the screen.
				if (menuState == MENU_OPEN) {
					menuState = MINIMENUUP;
				} else if (menuState == 0) {
					setState(FITNESS);
				}
				if(!openCycle) menuItem = 0;
				else menuItem = 1;
				break;
		}
	}

	/**
	 * Edits the proposed start date of a new cycle one field at a time, keeping the day within the
	 * month's length. On select it either asks for confirmation or explains which start dates are
	 * allowed.
	 */
	private void handleMenstruationKey(int key) {
		switch (key) {
			// Up: increase nothing, decrease the selected field
			case 1:
			case 50:
				switch (field) {
				case 0:
					// February's length is set before the day wraps to the month's end, so
					// decreasing day 1 of February 2024 gives 29.
					if (selectedMonth == 2)
						Fonts.daysPerMonth[1] = februaryDays(selectedYear + 2000); //Set febrary dep to leap year
					selectedDay--;
					if (selectedDay < 1)
						selectedDay = Fonts.daysPerMonth[selectedMonth - 1];
					break;
				case 1:
					selectedMonth--;
					if (selectedMonth < 1)
						selectedMonth = 12;
					if (selectedMonth == 2)
						Fonts.daysPerMonth[1] = februaryDays(selectedYear + 2000); //Set febrary dep to leap year
					// Changing month clamps the day to the new month's length, e.g. 31 March moved
					// up to February 2023 becomes 28.
					if (selectedDay > Fonts.daysPerMonth[selectedMonth - 1])
						selectedDay = Fonts.daysPerMonth[selectedMonth - 1];
					break;
				case 2:
					// Years wrap within 1..99, i.e. 2001 to 2099. A year change can alter
					// February's length, hence the clamp below.
					selectedYear--;
					if (selectedYear < 1)
						selectedYear = 99;

					if (selectedMonth == 2)
						Fonts.daysPerMonth[1] = februaryDays(selectedYear + 2000); //Set febrary dep to leap year
					if (selectedDay > Fonts.daysPerMonth[selectedMonth - 1])
						selectedDay = Fonts.daysPerMonth[selectedMonth - 1];
					break;
				}
				break;
			// Left: previous field
			case 2:
			case 52:
				field--;
				if (field < 0)
					field = 2;
				break;
			// Right: next field
			case 5:
			case 54:
				field++;
				if (field > 2)
					field = 0;
				break;
			// Down: increase the selected field
			case 6:
			case 56:
				switch (field) {
				case 0:
					// The day limit relies on February's entry having been set when February or
					// its year was last chosen.
					selectedDay++;
					if (selectedDay > Fonts.daysPerMonth[selectedMonth - 1])
						selectedDay = 1;
					break;
				case 1:
					selectedMonth++;
					if (selectedMonth > 12)
						selectedMonth = 1;
					// Set February values
					if (selectedMonth == 2)
						// Set February dep to leap year
						Fonts.daysPerMonth[1] = februaryDays(selectedYear + 2000);
					if (selectedDay > Fonts.daysPerMonth[selectedMonth - 1])
						selectedDay = Fonts.daysPerMonth[selectedMonth - 1];
					break;
				case 2:
					selectedYear++;
					if (selectedYear > 99)
						selectedYear = 1;
					if (selectedMonth == 2)
						// Set February dep to leap year
						Fonts.daysPerMonth[1] = februaryDays(selectedYear + 2000);
					if (selectedDay > Fonts.daysPerMonth[selectedMonth - 1])
						selectedDay = Fonts.daysPerMonth[selectedMonth - 1];
					break;
				}
				break;
			// Select
			case 20:
			case 21:
			case 53:
				// With no records any start date is accepted.
				if (recordCount == 0){
					isConfirmed = true;
					noticeText = Fonts.labelFont.wrapText("Are you sure to create a record?".toCharArray(), noticeWidth);
					// Reset flag
					field=0;
				}
				else {
					// A new cycle has to start after the end of the latest one
					if ((isBeforeDate(selectedDay, selectedMonth, selectedYear + 2000, parseDatePart(endDate[0], (byte) 1), parseDatePart(endDate[0], (byte) 2), parseDatePart(endDate[0], (byte) 3)))) {
						// The proposed date is replaced by the earliest allowed one and shown in
						// the notice, e.g. a newest end of 31/1/2024 gives 1/2/2024.
						Calendar currentTime = dayAfter(parseDatePart(endDate[0], (byte) 1) , parseDatePart(endDate[0], (byte) 2), parseDatePart(endDate[0], (byte) 3));
						selectedDay = currentTime.get(Calendar.DAY_OF_MONTH);
						selectedMonth = currentTime.get(Calendar.MONTH) + 1;
						selectedYear = currentTime.get(Calendar.YEAR) % 100;
						isNoticeShown = true;
						noticeText = Fonts.labelFont.wrapText(("The allowed dates are from " + selectedDay + "/" + selectedMonth
							+ "/" + (selectedYear + 2000) + " onwards").toCharArray(), noticeWidth);
						if (SoundEffects.isVibrationEnabled())
							SoundEffects.vibrate();
					}
					else {
						isConfirmed = true;
						noticeText = Fonts.labelFont.wrapText(
							"Are you sure to create a record?".toCharArray(), noticeWidth);
						// Reset flag
						field=0;
					}
				}
				break;
			// Back
			case 22:
				// The cursor goes back to the day so the scene reopens on it.
				field = 0;
				setState(LIST);
				break;
		}
	}

	/**
	 * Scrolls the tip one line at a time. The down limit keeps the last page full, e.g. 9 lines
	 * with maxLines 6 lets index reach 3.
	 */
	private void handleTipsKey(int key) {
		switch (key) {
			case 1:
			case 50:
				if (index > 0)
					index--;
				break;
			case 6:
			case 56:
				if (index < parsedText.length - maxLines)
					index++;
				break;
			case 22:
				setState(LIST);
				break;
		}
	}

	/**
	 * Edits both dates of the selected record. Left and right move one cursor across six fields
	 * (start day, month, year, then end day, month, year), wrapping at either end; up and down
	 * change the field under it with the same wrapping and clamping as the new-cycle scene.
	 */
	private void handleEditKey(int key) {
		switch (key) {
			// Up: decrease the selected field
			case 1:
			case 50:
				switch (fieldSwitch) {
				case 0:
					switch(editField) {
					case 0:
						if (editFirstMonth == 2)
							Fonts.daysPerMonth[1] = februaryDays(editFirstYear + 2000); //Set febrary dep to leap year
						editFirstDay--;
						if (editFirstDay < 1)
							editFirstDay = Fonts.daysPerMonth[editFirstMonth - 1];
						break;
					case 1:
						editFirstMonth--;
						if (editFirstMonth < 1)
							editFirstMonth = 12;
						if (editFirstMonth == 2)
							Fonts.daysPerMonth[1] = februaryDays(editFirstYear + 2000); //Set febrary dep to leap year
						if (editFirstDay > Fonts.daysPerMonth[editFirstMonth - 1])
							editFirstDay = Fonts.daysPerMonth[editFirstMonth - 1];
						break;
					case 2:
						editFirstYear--;
						if (editFirstYear < 1)
							editFirstYear = 99;
						if (editFirstMonth == 2)
							Fonts.daysPerMonth[1] = februaryDays(editFirstYear + 2000); //Set febrary dep to leap year
						if (editFirstDay > Fonts.daysPerMonth[editFirstMonth - 1])
							editFirstDay = Fonts.daysPerMonth[editFirstMonth - 1];
						break;
					}
					break;
				case 1:
					switch(editSecondField) {
					case 0:
						if (editSecondMonth == 2)
							Fonts.daysPerMonth[1] = februaryDays(editSecondYear + 2000); //Set febrary dep to leap year
						editSecondDay--;
						if (editSecondDay < 1)
							editSecondDay = Fonts.daysPerMonth[editSecondMonth - 1];
						break;
					case 1:
						editSecondMonth--;
						if (editSecondMonth < 1)
							editSecondMonth = 12;
						if (editSecondMonth == 2)
							Fonts.daysPerMonth[1] = februaryDays(editSecondYear + 2000); //Set febrary dep to leap year
						if (editSecondDay > Fonts.daysPerMonth[editSecondMonth - 1])
							editSecondDay = Fonts.daysPerMonth[editSecondMonth - 1];
						break;
					case 2:
						editSecondYear--;
						if (editSecondYear < 1)
							editSecondYear = 99;
						if (editSecondMonth == 2)
							Fonts.daysPerMonth[1] = februaryDays(editSecondYear + 2000); //Set febrary dep to leap year
						if (editSecondDay > Fonts.daysPerMonth[editSecondMonth - 1])
							editSecondDay = Fonts.daysPerMonth[editSecondMonth - 1];
						break;
					}
					break;
				}
				break;
			// Left: previous field, wrapping between the two dates
			case 2:
			case 52:
				switch (fieldSwitch) {
					case 0:
						editField--;
						// Stepping left from the start day jumps to the end year.
						if(editField < 0) {
							fieldSwitch = 1;
							editSecondField = 2;
						}
						break;
					case 1:
						editSecondField--;
						if(editSecondField < 0) {
							fieldSwitch= 0;
							editField= 2;
						}
						break;
				}
				break;
			// Right: next field, wrapping between the two dates
			case 5:
			case 54:
				switch (fieldSwitch) {
					case 0:
						editField++;
						// Stepping right past the start year lands on the end day.
						if(editField > 2) {
							fieldSwitch = 1;
							editSecondField = 0;
						}
						break;
					case 1:
						editSecondField++;
						if(editSecondField > 2) {
							fieldSwitch = 0;
							editField = 0;
						}
						break;
				}
				break;
			// Down: increase the selected field
			case 6:
			case 56:
				switch (fieldSwitch) {
					case 0:
						switch (editField) {
							case 0:
								if (editFirstMonth == 2)
									Fonts.daysPerMonth[1] = februaryDays(editFirstYear + 2000);
								editFirstDay++;
								if (editFirstDay > Fonts.daysPerMonth[editFirstMonth - 1])
									editFirstDay = 1;
								break;
							case 1:
								editFirstMonth++;
								if (editFirstMonth > 12)
									editFirstMonth = 1;
								// Set the Feb value
								if (editFirstMonth == 2)
									// Days of Feb in a leap year is 29
									Fonts.daysPerMonth[1] = februaryDays(editFirstYear + 2000);
								if (editFirstDay > Fonts.daysPerMonth[editFirstMonth - 1])
									editFirstDay = Fonts.daysPerMonth[editFirstMonth - 1];
								break;
							case 2:
								editFirstYear++;
								if (editFirstYear > 99)
									editFirstYear = 1;
								if (editFirstMonth == 2)
									Fonts.daysPerMonth[1] = februaryDays(editFirstYear + 2000);
								if (editFirstDay > Fonts.daysPerMonth[editFirstMonth - 1])
									editFirstDay = Fonts.daysPerMonth[editFirstMonth - 1];
								break;
						}
						break;
					case 1:
						switch (editSecondField) {
							case 0:
								if (editSecondMonth == 2)
									Fonts.daysPerMonth[1] = februaryDays(editSecondYear + 2000);
								editSecondDay++;
								if (editSecondDay > Fonts.daysPerMonth[editSecondMonth - 1])
									editSecondDay = 1;
								break;
							case 1:
								editSecondMonth++;
								if (editSecondMonth > 12)
									editSecondMonth = 1;
								if (editSecondMonth == 2)
									Fonts.daysPerMonth[1] = februaryDays(editSecondYear + 2000); //Set febrary dep to leap year
								if (editSecondDay > Fonts.daysPerMonth[editSecondMonth - 1])
									editSecondDay = Fonts.daysPerMonth[editSecondMonth - 1];
								break;
							case 2:
								editSecondYear++;
								if (editSecondYear > 99)
									editSecondYear = 1;
								if (editSecondMonth == 2)
									Fonts.daysPerMonth[1] = februaryDays(editSecondYear + 2000); //Set febrary dep to leap year
								if (editSecondDay > Fonts.daysPerMonth[editSecondMonth - 1])
									editSecondDay = Fonts.daysPerMonth[editSecondMonth - 1];
								break;
						}
						break;
				}
				break;
			// Select
			case 20:
			case 21:
			case 53:
				// Check if second date is before the starting date
				if (isBeforeDate(editSecondDay, editSecondMonth, editSecondYear + 2000, editFirstDay, editFirstMonth, editFirstYear + 2000)) {
					isNoticeShown = true;
					noticeText = Fonts.labelFont.wrapText("The ending date should be after the starting date.".toCharArray(), noticeWidth);
					if (SoundEffects.isVibrationEnabled())
						SoundEffects.vibrate();
					editFirstDay = parseDatePart(startDate[recordCount-1-selected], (byte) 1);
					editFirstMonth = parseDatePart(startDate[recordCount-1-selected], (byte) 2);
					editFirstYear = parseDatePart(startDate[recordCount-1-selected], (byte) 3) % 100;
					if(recordType[recordCount-1-selected].compareTo("C") == 0) {
						editSecondDay = parseDatePart(endDate[recordCount-1-selected], (byte) 1);
						editSecondMonth = parseDatePart(endDate[recordCount-1-selected], (byte) 2);
						editSecondYear = parseDatePart(endDate[recordCount-1-selected], (byte) 3) % 100;
					}
					else {
						editSecondYear = 0;
						editSecondMonth = 0;
						editSecondDay = 0;
					}
					normalizeEndDate();
				} else {
					// Years are passed in full here, two-digit value plus 2000.
					if (isValidSpan(editFirstDay, editFirstMonth, editFirstYear + 2000, editSecondDay, editSecondMonth, editSecondYear + 2000)) {
						// Example: 1/3/2024 to 21/3/2024 is 20 days and passes; to 22/3/2024 is 21
						// days and is refused.
						if (daysBetween(editFirstDay, editFirstMonth, editFirstYear + 2000, editSecondDay, editSecondMonth, editSecondYear + 2000) <= 20) {
							isConfirmed = true;
							noticeText = Fonts.labelFont.wrapText("Are you sure to save the edited record?".toCharArray(), noticeWidth);
						} else {
							isNoticeShown = true;
							noticeText = Fonts.labelFont.wrapText(("The ending date should be within 20 days from " + editFirstDay +
								"/" + editFirstMonth + "/" + (editFirstYear + 2000)).toCharArray() , noticeWidth);
							if (SoundEffects.isVibrationEnabled())
								SoundEffects.vibrate();
							editFirstDay = parseDatePart(startDate[recordCount-1-selected], (byte) 1);
							editFirstMonth = parseDatePart(startDate[recordCount-1-selected], (byte) 2);
							editFirstYear = parseDatePart(startDate[recordCount-1-selected], (byte) 3) % 100;
							if(recordType[recordCount-1-selected].compareTo("C") == 0) {
								editSecondDay = parseDatePart(endDate[recordCount-1-selected], (byte) 1);
								editSecondMonth = parseDatePart(endDate[recordCount-1-selected], (byte) 2);
								editSecondYear = parseDatePart(endDate[recordCount-1-selected], (byte) 3) % 100;
							}
							else {
								editSecondYear = 0;
								editSecondMonth = 0;
								editSecondDay = 0;
							}
							normalizeEndDate();
						}
					}
					else {
						isNoticeShown = true;
						// Case 1 names the newer neighbour's start (slot recordCount-2), case 2
						// the older neighbour's end (slot 1), and case 3 both bounds around a
						// middle record. The dates come straight from the stored strings, so years
						// print in full.
						switch(overlap) {
							case 1:
								noticeText = Fonts.labelFont.
									wrapText(("Ending Date should be earlier than " +
									parseDatePart(startDate[recordCount-2] , (byte) 1) + "/" +
									parseDatePart(startDate[recordCount-2] , (byte) 2) + "/" +
									parseDatePart(startDate[recordCount-2] , (byte) 3)).toCharArray(), noticeWidth);
								break;
							case 2:
								noticeText = Fonts.labelFont.
									wrapText(("Starting Date should be later than " +
									parseDatePart(endDate[1] , (byte) 1) + "/" +
									parseDatePart(endDate[1] , (byte) 2) + "/" +
									parseDatePart(endDate[1] , (byte) 3)).toCharArray(), noticeWidth);
								break;
							case 3:
								noticeText = Fonts.labelFont.
									wrapText(("Starting Date and Ending Date should be within " +
									parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 1) + "/" +
									parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 2) + "/" +
									parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 3) + " and " +
									parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 1) + "/" +
									parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 2) + "/" +
									parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 3)).toCharArray(), noticeWidth);
								break;
						}
						if (SoundEffects.isVibrationEnabled())
							SoundEffects.vibrate();
						editFirstDay = parseDatePart(startDate[recordCount-1-selected] , (byte) 1);
						editFirstMonth = parseDatePart(startDate[recordCount-1-selected] , (byte) 2);
						editFirstYear = parseDatePart(startDate[recordCount-1-selected], (byte) 3) % 100;
						if(recordType[recordCount-1-selected].compareTo("C") == 0) {
							editSecondDay = parseDatePart(endDate[recordCount-1-selected], (byte) 1);
							editSecondMonth = parseDatePart(endDate[recordCount-1-selected], (byte) 2);
							editSecondYear = parseDatePart(endDate[recordCount-1-selected], (byte) 3) % 100;
						}
						else {
							editSecondYear = 0;
							editSecondMonth = 0;
							editSecondDay = 0;
						}
						normalizeEndDate();
					}
				}
				// After select the cursor returns to the end day, ready for the next attempt.
				fieldSwitch = 1;
				editSecondField = 0;
				break;
			// Back
			case 22:
				// Leaving also puts the cursor back on the end day for the next edit.
				fieldSwitch = 1;
				editSecondField = 0;
				setState(LIST);
				break;
		}
	}

	/**
	 * On yes, stores a new open record, e.g. I:5/3/2024:NA/NA/NA:0, then reloads and shows the
	 * list with the newest record selected. Back returns to the date fields.
	 */
	private void handleCreateConfirmKey(int key) {
		switch (key) {
			case 20:
			case 21:
			case 53:
				recordData = "I:" + selectedDay + "/" + selectedMonth + "/" + (selectedYear + 2000) + ":" + "NA/NA/NA:0";
				// The store returns the count after adding, which reloadRecords needs to size its
				// arrays. If the store lacks room nothing is added and the count stays the same.
				recordCount = accessStore(SAVE_RECORD, 0, recordData);
				reloadRecords();
				computeOutput();
				if (recordCount == 0)
					selected = 0;
				else
					selected = recordCount-1;
				if (monthCount > 8) firstVisibleItem = monthCount - 8;
				else firstVisibleItem = 0;

				isConfirmed = false;
				// Go to List screen
				setState(LIST);
				break;
			case 22:
				isConfirmed = false;
				setState(MENSTRUATION);
				break;
		}
	}

	/**
	 * Saving writes type C in every case, so editing an open record closes it. Duration is the day
	 * count between the two dates, e.g. 3/3/2024 to 8/3/2024 stores 5.
	 */
	private void handleEditConfirmKey(int key) {
		switch (key) {
			case 20:
			case 21:
			case 53:
				recordData = "C:" + editFirstDay + "/" + editFirstMonth + "/" + (editFirstYear + 2000) + ":" + editSecondDay + "/" + editSecondMonth + "/" + (editSecondYear + 2000) + ":" + daysBetween(editFirstDay, editFirstMonth, editFirstYear+2000, editSecondDay, editSecondMonth, editSecondYear+2000);
				// setRecord keeps the record's id, so the record keeps its place in the id order
				// after reloading.
				recordCount = accessStore(UPDATE, recordId[recordCount-1-selected], recordData);
				reloadRecords();
				computeOutput();
				if (recordCount == 0)
					selected = 0;
				else
					selected = recordCount-1;
				// As after every store change, the selection and chart go back to the newest
				// record, not to the edited one.
				if (monthCount > 8) firstVisibleItem = monthCount - 8;
				else firstVisibleItem = 0;

				isConfirmed = false;
				// Go to List screen
				setState(LIST);
			break;
			case 22:
				isConfirmed = false;
				setState(EDIT);
				break;
		}
	}

	private void handleDeleteConfirmKey(int key) {

		switch (key) {
			case 20:
			case 21:
			case 53:
				// The id is taken from the selected slot before the arrays are rebuilt.
				recordCount = accessStore(DELETE_RECORD, recordId[recordCount-1-selected], null);
				reloadRecords();
				computeOutput();
				if (recordCount == 0)
					selected = 0;
				else
					selected = recordCount-1;
				if(monthCount>8) firstVisibleItem = monthCount-8;
				else firstVisibleItem = 0;
				// Fall through to close the dialog
			case 22:
				isConfirmed = false;
		}
	}

	/**
	 * Clears the renderer's images before switching, for the next scene's drawing.
	 */
	public final void setState(byte newState) {
		// Reset parent
		navigator.getRenderer().clearImages();
		state = newState;
	}

	private void paintBackground(SpriteSheet graphics) {
		graphics.drawImage(18, 0, 0);
	}

	/**
	 * Heads the chart with the full years of the first and last month columns, e.g. 2023 / 2024.
	 * It then draws the chart, the soft keys or mini menu, and the delete dialog on top.
	 */
	private void paintRecordList(SpriteSheet graphics) {
		String yearFrom;
		String yearTo;
		if(recordCount > 0){
			yearFrom = String.valueOf(yearNums[0]);
			yearTo = String.valueOf(yearNums[monthCount-1]);
			Fonts.labelFont.drawAligned(graphics, 67, 37, yearFrom + " / " + yearTo, (byte) 1);
		}
		paintRecords(graphics);

		switch (menuState) {
			case 0:
				// Selection menu
				paintSoftKeys(graphics, "OPTIONS", "MENU");
				break;
			case MINIMENUDOWN:
			case MENU_OPEN:
			case MINIMENUUP:
				// SELECT
				paintSoftKeys(graphics, "SELECT", "BACK");
				if(!openCycle) {
					if (recordCount == 0)
						paintMenu(graphics, new String[] { "Add" }, menuItem);
					else
						paintMenu(graphics, new String[] { "Delete", "Edit", "Details", "Add" }, menuItem);
				} else
					paintMenu(graphics, new String[] { "Delete", "Edit", "Details" }, menuItem-1);
				break;
		}
		if (isConfirmed)
			paintConfirm(graphics);
	}

	/**
	 * Each date part is drawn one digit at a time, so day 5 shows as 0 and 5. The year is drawn as
	 * a fixed 2 and 0 followed by the two stored digits.
	 */
	private void paintMenstruationDate(SpriteSheet graphics) {
		Fonts.smallFont.drawAligned(graphics, 67, 34, "Menstruation Cycle", (byte) 1);

		Fonts.bodyFont.drawAligned(graphics, 120, 90, "Starting Date:", (byte) 1);


		// Calendar
		switch (field) {
			// The image and the two frames drawn above and below the digit row mark the field
			// under the cursor. Each case draws the same shapes at that field's x.
			case 0:
				graphics.drawImage(21, 74, 119);
				//Day
				graphics.drawFrame(27, 80, 109, 9, 9, 0, 0);
				graphics.drawFrame(27, 80, 136, 9, 9, -9, 0);
				break;
			case 1:
				graphics.drawImage(21, 99, 119);
				//Month
				graphics.drawFrame(27, 105, 109, 9, 9, 0, 0);
				graphics.drawFrame(27, 105, 136, 9, 9, -9, 0);
				break;
			case 2:
				graphics.drawImage(21, 144, 119);
				//Year
				graphics.drawFrame(27, 150, 109, 9, 9, 0, 0);
				graphics.drawFrame(27, 150, 136, 9, 9, -9, 0);
				break;
		}
		Fonts.labelFont.drawAligned(graphics, 80, 121, "" + selectedDay / 10, (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 88, 121, "" + selectedDay % 10, (byte) 1);

		Fonts.labelFont.drawString(graphics, 95, 121, "/");
		Fonts.labelFont.drawAligned(graphics, 105, 121, "" + selectedMonth / 10, (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 113, 121, "" + selectedMonth % 10, (byte) 1);

		Fonts.labelFont.drawString(graphics, 119, 121, "/");
		Fonts.labelFont.drawAligned(graphics, 131, 121, "2", (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 139, 121, "0", (byte) 1);
		// The two year digits are drawn 3 pixels further right while the year field is selected.
		if (field == 2)
		{
			Fonts.labelFont.drawAligned(graphics, 150, 121, "" + selectedYear / 10, (byte) 1);
			Fonts.labelFont.drawAligned(graphics, 158, 121, "" + selectedYear % 10, (byte) 1);
		} else
		{
			Fonts.labelFont.drawAligned(graphics, 147, 121, "" + selectedYear / 10, (byte) 1);
			Fonts.labelFont.drawAligned(graphics, 155, 121, "" + selectedYear % 10, (byte) 1);
		}

		// Menu keys
		paintSoftKeys(graphics, "ENTER", "BACK");

		// The notice and dialog are drawn last so they cover the fields.
		if (isNoticeShown)
			paintNotice(graphics);

		if (isConfirmed)
			paintConfirm(graphics);
	}

	/**
	 * Shows the selected record's stored dates (an open record reads as its start, a dash and
	 * NA/NA/NA), its stored duration, and the tip chosen when Details was entered.
	 */
	private void paintDetails(SpriteSheet graphics) {
		Fonts.smallFont.drawAligned(graphics, 67, 34, "Details", (byte) 1);
		Fonts.bodyFont.drawString(graphics, 7, 60, "Date:");
		Fonts.bodyFont.drawString(graphics, 7, 85, "Duration:");
		Fonts.bodyFont.drawString(graphics, 7, 110, "Tips:");
		Fonts.labelFont.drawString(graphics, 47, 60, startDate[recordCount-1-selected] + "-"
			+ endDate[recordCount-1-selected]);
		Fonts.labelFont.drawString(graphics, 69, 85, duration[recordCount-1-selected] + " day(s)");
		paintTips(graphics); //Paint tips
		paintSoftKeys(graphics, null, "BACK");
	}

	/**
	 * Same layout as the new-cycle scene twice, with the start row at y 96 and the end row at y
	 * 156. Only the field under the cursor, in whichever date fieldSwitch names, is highlighted.
	 */
	private void paintEdit(SpriteSheet graphics) {
		Fonts.smallFont.drawAligned(graphics, 67, 34, "Edit Cycle", (byte) 1);
		Fonts.bodyFont.drawAligned(graphics, 120, 70, "Starting Date:", (byte) 1);
		Fonts.bodyFont.drawAligned(graphics, 120, 130, "Ending Date:", (byte) 1);
		//calendar
		switch (fieldSwitch) {
		case 0:
			switch (editField) {
			case 0:
				//date
				graphics.drawImage(21, 74, 94);
				//Day
				graphics.drawFrame(27, 80, 84, 9, 9, 0, 0);
				graphics.drawFrame(27, 80, 111, 9, 9, -9, 0);
				break;
			case 1:
				graphics.drawImage(21, 99, 94);
				//Month
				graphics.drawFrame(27, 105, 84, 9, 9, 0, 0);
				graphics.drawFrame(27, 105, 111, 9, 9, -9, 0);
				break;
			case 2:
				graphics.drawImage(21, 144, 94);
				//Year
				graphics.drawFrame(27, 150, 84, 9, 9, 0, 0);
				graphics.drawFrame(27, 150, 111, 9, 9, -9, 0);
				break;
			}
			break;
		case 1:
			switch (editSecondField) {
			case 0:
				//date
				graphics.drawImage(21, 74, 154);
				//Day
				graphics.drawFrame(27, 80, 144, 9, 9, 0, 0);
				graphics.drawFrame(27, 80, 171, 9, 9, -9, 0);
				break;
			case 1:
				graphics.drawImage(21, 99, 154);
				//Month
				graphics.drawFrame(27, 105, 144, 9, 9, 0, 0);
				graphics.drawFrame(27, 105, 171, 9, 9, -9, 0);
				break;
			case 2:
				graphics.drawImage(21, 144, 154);
				//Year
				graphics.drawFrame(27, 150, 144, 9, 9, 0, 0);
				graphics.drawFrame(27, 150, 171, 9, 9, -9, 0);
				break;
			}
			break;
		}
		Fonts.labelFont.drawAligned(graphics, 80, 96, "" + editFirstDay / 10, (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 88, 96, "" + editFirstDay % 10, (byte) 1);

		Fonts.labelFont.drawString(graphics, 95, 96, "/");
		Fonts.labelFont.drawAligned(graphics, 105, 96, "" + editFirstMonth / 10, (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 113, 96, "" + editFirstMonth % 10, (byte) 1);

		Fonts.labelFont.drawString(graphics, 119, 96, "/");
		Fonts.labelFont.drawAligned(graphics, 131, 96, "2", (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 139, 96, "0", (byte) 1);
		if (fieldSwitch == 0 && editField== 2) {
			Fonts.labelFont.drawAligned(graphics, 150, 96, "" + editFirstYear / 10, (byte) 1);
			Fonts.labelFont.drawAligned(graphics, 158, 96, "" + editFirstYear % 10, (byte) 1);
		}
		else {
			Fonts.labelFont.drawAligned(graphics, 147, 96, "" + editFirstYear / 10, (byte) 1);
			Fonts.labelFont.drawAligned(graphics, 155, 96, "" + editFirstYear % 10, (byte) 1);
		}
		Fonts.labelFont.drawAligned(graphics, 80, 156, "" + editSecondDay / 10, (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 88, 156, "" + editSecondDay % 10, (byte) 1);

		Fonts.labelFont.drawString(graphics, 95, 156, "/");
		Fonts.labelFont.drawAligned(graphics, 105, 156, "" + editSecondMonth / 10, (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 113, 156, "" + editSecondMonth % 10, (byte) 1);

		Fonts.labelFont.drawString(graphics, 119, 156, "/");
		Fonts.labelFont.drawAligned(graphics, 131, 156, "2", (byte) 1);
		Fonts.labelFont.drawAligned(graphics, 139, 156, "0", (byte) 1);
		if (fieldSwitch == 1 && editSecondField== 2)
		{
			Fonts.labelFont.drawAligned(graphics, 150, 156, "" + editSecondYear / 10, (byte) 1);
			Fonts.labelFont.drawAligned(graphics, 158, 156, "" + editSecondYear % 10, (byte) 1);
		}
		else {
			Fonts.labelFont.drawAligned(graphics, 147, 156, "" + editSecondYear / 10, (byte) 1);
			Fonts.labelFont.drawAligned(graphics, 155, 156, "" + editSecondYear % 10, (byte) 1);
		}

		// Menu keys
		paintSoftKeys(graphics, "ENTER", "BACK");

		if (isNoticeShown)
			paintNotice(graphics);

		if (isConfirmed)
			paintConfirm(graphics);
	}

	/**
	 * Stacks the items upward from the soft-key bar: array entry i-1 is drawn i rows up at menuY
	 * pixels per row, so the last entry is on top. The highlight index counts from the top, so
	 * menuItem 0 marks the last array entry.
	 */
	private void paintMenu(SpriteSheet graphics, String items[], int menuItem) {
		for(int i = items.length; i>0; i--){
			if (menuItem == items.length - i) {
				// Highlighted and plain rows use the same frame at source offsets 0 and -19.
				graphics.drawFrame(22, 0, 222-menuY*i, 111, 19, 0, 0);
			} else {
				graphics.drawFrame(22, 0, 222-menuY*i, 111, 19, 0, -19);
			}
			Fonts.smallFont.drawString(graphics, 20, 224-menuY*i, items[i-1]);
		}

		// Drawn after the items so the bar covers rows that are still sliding out from behind it.
		graphics.drawImage(24, 0, 222);
		Fonts.headingFont.drawAligned(graphics, 47, 227, "SELECT", (byte) 1);
	}

	/**
	 * Dims the scene with lines on every second row above the soft-key bar and draws a 150 by 80
	 * box. Message lines are centred vertically around y 120, e.g. three lines of height h+1 start
	 * at 120 - 3(h+1)/2.
	 */
	private void paintConfirm(SpriteSheet graphics) {
		graphics.setColor(0xBEA5B4);
		for (int i = 0; i < 222; i = i + 2)
			graphics.drawLine(0, i, 240, i);

		graphics.setColor(0xFFFFFF); // White color
		graphics.fillRect(45, 80, 150, 80);
		graphics.setColor(0xCF0084);
    	graphics.drawRect(45, 80, 150, 80);

		for (int i = noticeLine; i < noticeLine + noticeLines && i < noticeText.length; i++)
			Fonts.labelFont.drawAligned(graphics, 120, 120 - ((Fonts.labelFont.getGlyphHeight() + 1)
					* noticeText.length) / 2 + ((i - noticeLine))
				* (Fonts.labelFont.getGlyphHeight() + 1), noticeText[i], (byte) 1);

		// The soft-key bar is drawn twice, the second copy mirrored at x 120, to back both YES and
		// NO.
		graphics.drawImage(24, 0, 222);
		graphics.drawMirroredImage(24, 120, 222, 1);
		paintSoftKeys(graphics, "YES", "NO");
	}

	/**
	 * Like paintConfirm, except the dimming lines cover all 240 rows and no soft keys are drawn,
	 * since any key closes the notice.
	 */
	private void paintNotice(SpriteSheet graphics) {
		graphics.setColor(0xBEA5B4);
		for (int i = 0; i < 240; i = i + 2)
			graphics.drawLine(0, i, 240, i);

		graphics.setColor(0xFFFFFF); // White color
		graphics.fillRect(45, 80, 150, 80);
		graphics.setColor(0xCF0084);
    	graphics.drawRect(45, 80, 150, 80);
        for (int i = noticeLine; i < noticeLine + noticeLines && i < noticeText.length; i++)
            Fonts.labelFont.drawAligned(graphics, 120, 120 - ((Fonts.labelFont.getGlyphHeight() + 1)
					* noticeText.length) / 2 + ((i - noticeLine))
				* (Fonts.labelFont.getGlyphHeight() + 1), noticeText[i], (byte) 1);
	}

	private void paintSoftKeys(SpriteSheet graphics, String left, String right) {
		if (left != null) // Selection Menu
			Fonts.headingFont.drawAligned(graphics, 47, 227, left, (byte) 1);
		if (right != null) // Back
			Fonts.headingFont.drawAligned(graphics, 193, 227, right, (byte) 1);
	}

	/**
	 * Month names sit side by side in one strip image. A name's source offset is the sum of the
	 * widths of the names before it, e.g. March starts after the widths of January and February; a
	 * name not found in Fonts.monthNames draws nothing.
	 */
	private void paintMonthName(SpriteSheet graphics, int x, int y, String mon) {
		int k;
		int moveX = 0;
		for(k = 0; k < 12; k++) {
			if(mon.compareTo(Fonts.monthNames[k]) == 0) {
				graphics.drawFrame(11, x, y, Fonts.monthNameWidths[k], 15, -moveX, 0);
				break;
			}else {
				moveX = moveX + Fonts.monthNameWidths[k]; //prepare to read next month
			}
		}
		graphics.resetClip();
	}

	/**
	 * Draws up to eight month columns 24 pixels apart from x 33. Each column is a white bar of
	 * four pixels per day of its month rising from y 191, so day d fills rows 191-4d to
	 * 191-4(d-1).
	 */
	private void paintRecords(SpriteSheet graphics) {
		graphics.drawImage(17, 14, 64);

		if(recordCount != 0){
			for(int i = firstVisibleItem; i < monthCount && i < firstVisibleItem + 8 ; i++){
				graphics.setColor(0xFFFFFF);
				graphics.fillRect(33+24*(i-firstVisibleItem), 191 -Fonts.daysPerMonth[monthNums[i] - 1] *4, 12, Fonts.daysPerMonth[monthNums[i] - 1] *4);
				// Loops from the oldest record (highest slot) to the newest, so the newest is
				// drawn last where bars overlap; the selected record uses its own colour.
				for(int j = recordCount-1; j >= 0; j--){
					// Plot records
					if(j == recordCount-1-selected)
						graphics.setColor(0xff0000);
					else
						graphics.setColor(0xffbebe);
					// In the start month's column, a closed cycle ending in a later month fills
					// from its start day to the month's last day, e.g. a start on the 28th of a
					// 31-day month fills 4 days, 16 pixels. A cycle ending in the same month draws
					// nothing here; the end-month check below draws it.
					if(parseDatePart(startDate[j], (byte) 2) == monthNums[i] && parseDatePart(startDate[j], (byte) 3) == yearNums[i])
						if(recordType[j].compareTo("C") == 0) {
							if(parseDatePart(endDate[j], (byte) 2) == parseDatePart(startDate[j], (byte) 2) && parseDatePart(endDate[j], (byte) 3) == parseDatePart(startDate[j], (byte) 3));
							else {
								graphics.fillRect(33+24*(i-firstVisibleItem), 191 - Fonts.daysPerMonth[monthNums[i] - 1] *4, 12,
									(Fonts.daysPerMonth[monthNums[i] - 1] - parseDatePart(startDate[j], (byte) 1) + 1) * 4);
							}
						}
						else if (recordType[j].compareTo("I") == 0) {
							// An open cycle gets only a small marker at its start day, in one of
							// two looks depending on selection.
							if(j == recordCount-1-selected)
								graphics.drawFrame(26, 34+24*(i-firstVisibleItem), 191 -parseDatePart(startDate[j] , (byte) 1) *4,10, 4, 0, 0);
							else
								graphics.drawFrame(26, 34+24*(i-firstVisibleItem), 191 -parseDatePart(startDate[j] , (byte) 1) *4,10, 4, 0, -4);
						}
					if(recordType[j].compareTo("C") == 0){
						// In the end month's column, a same-month cycle fills duration+1 days
						// ending at the end day, e.g. 3 to 7 with duration 4 fills days 3 to 7. A
						// cycle begun in an earlier month fills days 1 to its end day. Months
						// strictly between start and end get no fill.
						if(parseDatePart(endDate[j], (byte) 2) == monthNums[i] && parseDatePart(endDate[j], (byte) 3) == yearNums[i]){
							if(parseDatePart(endDate[j], (byte) 2) == parseDatePart(startDate[j], (byte) 2) && parseDatePart(endDate[j], (byte) 3) == parseDatePart(startDate[j], (byte) 3)) {
								graphics.fillRect(33+24*(i-firstVisibleItem), 191 -parseDatePart(endDate[j] , (byte) 1) *4, 12, (Integer.parseInt(duration[j])+1)*4);
							}
							else {
								graphics.fillRect(33+24*(i-firstVisibleItem), 191 -parseDatePart(endDate[j] , (byte) 1) *4, 12, parseDatePart(endDate[j] , (byte) 1)*4);
							}

						}
					}
				}
				paintMonthName(graphics, 36 + 24*(i-firstVisibleItem), 194, monthText[i]);
			}
			// Arrows show that an older or a newer record exists to move to.
			if(selected != 0) {
				graphics.drawMirroredImage(48, 228, 65, 1);
			}
			if(selected < recordCount-1) {
				graphics.drawImage(48, 228, 75);
			}
		}
	}

	/**
	 * Draws the visible window of tip lines from index on, plus scroll arrows when lines lie above
	 * or below it.
	 */
	private void paintTips(SpriteSheet graphics) {
		for (int i = index; i < index + maxLines && i < parsedText.length; i++) { //Paint string
			Fonts.labelFont.drawString(graphics, tipsX, tipsY + (i - index) * (Fonts.labelFont.getGlyphHeight() + 1), parsedText[i]);
		}
		// Paint up button
		if(index != 0) {
			graphics.drawImage(27, 115, tipsY);
		}
		// Paint down button
		if(index < parsedText.length - maxLines) {
			graphics.drawMirroredImage(27, 115, 105, 2);
		}
	}

	/**
	 * Replaces the parallel arrays with new ones of recordCount slots and fills them from the
	 * store, newest first, so it must run after recordCount is updated. It also recomputes
	 * openCycle, and when the newest cycle is open it moves the menu highlight to Details.
	 */
	private void reloadRecords() {
		recordType = new String[recordCount];
		startDate = new String[recordCount];
		endDate = new String[recordCount];
		duration = new String[recordCount];
		recordId = new int [recordCount];
		accessStore(LOAD_RECORD, 0, null);
		if (recordCount > 0 && !isLatestClosed()) {
			menuItem = 1;
			openCycle = true;
		}
		else {
			openCycle = false;
		}
	}

	/**
	 * Builds the chart's month columns from the oldest record's start month to the newest record's
	 * end month, or to its start month while it is still open. Example: oldest start in 11/2023
	 * and newest end in 2/2024 gives (2024-2023)*12 + (2-11) + 1 = 4 columns: November and
	 * December 2023, then January and February 2024.
	 */
	private void computeOutput() {
		int i;
		if(recordCount != 0) {
			if(recordType[0] .compareTo("C") == 0) {
				monthCount = monthsBetween(parseDatePart(startDate[recordCount-1] , (byte) 2), parseDatePart(startDate[recordCount-1] , (byte) 3), parseDatePart(endDate[0] , (byte) 2), parseDatePart(endDate[0] , (byte) 3));
			}
			else {
				monthCount = monthsBetween(parseDatePart(startDate[recordCount-1] , (byte) 2), parseDatePart(startDate[recordCount-1] , (byte) 3), parseDatePart(startDate[0] , (byte) 2), parseDatePart(startDate[0] , (byte) 3));
			}
			monthText = new String[monthCount];
			monthNums = new int[monthCount];
			yearNums = new int[monthCount];
			int curYear = parseDatePart(startDate[recordCount-1] , (byte) 3);
			int curMonth = 0;
			for(i = 0; i<monthCount; i++){
				yearNums[i] = curYear;
				// (start + i) % 12 gives the month number with December as 0, e.g. start 11 and i
				// = 1 give 0, December, and i = 2 give 1, January.
				curMonth = (parseDatePart(startDate[recordCount-1] , (byte) 2)+i) % 12;
				monthText[i] = Fonts.monthNames[(curMonth == 0)? 11: curMonth-1]; // A remainder of 0 stands for December, otherwise the month number is one past the name index
				monthNums[i] = (curMonth == 0)? 12: curMonth;
				// Each column's year is stored before the increment, so the year rises only from
				// the column after December.
				if (monthNums[i] == 12) {
					curYear ++;
				}
			}
		}
		else
			monthCount = 0;
	}

	/**
	 * Reads day (1), month (2) or year (3) from d/m/yyyy text; any other part gives 0. The text
	 * must hold a number at that place, because the NA/NA/NA placeholder of an open record makes
	 * Integer.parseInt throw.
	 */
	private int parseDatePart(String date, byte part)  {
		int t = 0;
		if(part == 1)
			t = Integer.parseInt(String.valueOf(splitString(date, "/")
				.elementAt(0)));
		if(part == 2)
			t = Integer.parseInt(String.valueOf(splitString(date, "/")
				.elementAt(1)));
		if(part == 3)
			t = Integer.parseInt(String.valueOf(splitString(date, "/")
				.elementAt(2)));
		return t;
	}

	/**
	 * Splits a stored type:start:end:duration string into slot i of the four string arrays, e.g.
	 * C:1/3/2024:5/3/2024:4 yields C, 1/3/2024, 5/3/2024 and 4. The caller fills recordId.
	 */
	private void parseRecord(String text, int i) {
		Vector fields = splitString(text, ":");
		recordType[i] = String.valueOf(fields.elementAt(0));
		startDate[i] = String.valueOf(fields.elementAt(1));
		endDate[i] = String.valueOf(fields.elementAt(2));
		duration[i] = String.valueOf(fields.elementAt(3));
	}

	/**
	 * Opens the PERIOD record store, creating it if absent, runs one command, closes the store
	 * again and returns the number of records afterwards. Exceptions are caught and dropped: if
	 * opening fails, 0 is returned. A save or update that does not fit in the available space is
	 * skipped without notice.
	 */
	private int accessStore(int command, int id, String data) {
		RecordStore store = null;
		int count = 0;
		try {
			store = RecordStore.openRecordStore("PERIOD", true);
			switch (command) {
				case SAVE_RECORD:
					if (store.getSizeAvailable() >= data.getBytes().length)
						store.addRecord(data.getBytes(), 0, data.getBytes().length);
					break;
				case LOAD_RECORD:
					count = store.getNumRecords();
					// With one record or none, there is no enumeration order to detect.
					if (count <= 1) {
						int x = 0;
						RecordEnumeration records = store.enumerateRecords(null, null, true);
						while (records.hasNextElement()) {
							int nextId = records.nextRecordId();
							parseRecord(new String(store.getRecord(nextId)), x++);
							// x was already advanced, so x-1 is the slot just filled.
							recordId[x-1] = nextId;
						}
					}
					else{
						// Check the enumeration order from its first two ids
						int []firstIds = new int[2];
						RecordEnumeration records = store.enumerateRecords(null, null, true);
						for(int i = 0; i<2; i++) {
							firstIds[i] = records.nextRecordId();
						}
						// The first two ids decide the fill direction: descending ids fill slots 0
						// upward, and ascending ids fill slots count-1 downward. Either way the
						// largest id ends near slot 0.
						if(firstIds[0] > firstIds[1]) {
							int x = 0;
							RecordEnumeration allRecords = store.enumerateRecords(null, null, true);
							while (allRecords.hasNextElement()) {
								int nextId = allRecords.nextRecordId();
								parseRecord(new String(store.getRecord(nextId)), x++);
								recordId[x-1] = nextId;
							}
						}
						else{
							int x = 1;
							RecordEnumeration allRecords = store.enumerateRecords(null, null, true);
							while (allRecords.hasNextElement()) {
								int nextId = allRecords.nextRecordId();
								// count-x, with x starting at 1, fills slots count-1 down to 0.
								parseRecord(new String(store.getRecord(nextId)), count-x);
								recordId[count-x] = nextId;
								x++;
							}
						}
					}
					// Sorting by id afterwards puts the largest id at slot 0, whatever order the
					// enumeration gave.
					sortRecords();
					break;
				case DELETE_RECORD:
					store.deleteRecord(id);
					break;
				case UPDATE:
					if (store.getSizeAvailable() >= data.getBytes().length)
						store.setRecord(id, data.getBytes(), 0, data.getBytes().length);
					break;
			}
		} catch (Exception e) {
		} finally {
			try {
				if (store != null) {
					// Counting in finally gives the count after the command, even after a failed
					// one.
					count = store.getNumRecords();
					store.closeRecordStore();
				}
			} catch (Exception e) {
			}

		}
		return count;
	}

	private void pickTip() {
		// Pick a random tip
		switch (ScreenManager.randomInt(18) + 1) {
			case 1:
				parsedText = Fonts.labelFont.wrapText("Having intensive exercises? Ladies who suddenly lose plenty body fat will have unstable menstruating.".toCharArray(), textWidthLimit);
				break;
			case 2:
				parsedText = Fonts.labelFont.wrapText("Having a severe diet? Ladies who suddenly lose plenty body fat will have unstable menstruating.".toCharArray(), textWidthLimit);
				break;
			case 3:
				parsedText = Fonts.labelFont.wrapText("Feel stressful recently? Take a rest now!".toCharArray(), textWidthLimit);
				break;
			case 4:
				parsedText = Fonts.labelFont.wrapText("Just get off the Pill? It takes 6 to 8 weeks to resume menstruation.".toCharArray(), textWidthLimit);
				break;
			case 5:
				parsedText = Fonts.labelFont.wrapText("It takes  several weeks to several months to resume menstruation if you have just given birth  especially you are doing breastfeeding.".toCharArray(), textWidthLimit);
				break;
			case 6:
				parsedText = Fonts.labelFont.wrapText("It is normal to have period again in every 8 days to every 35 days.".toCharArray(), textWidthLimit);
				break;
			case 7:
				parsedText = Fonts.labelFont.wrapText("It is normal if the menstruation cycle varies by few days.".toCharArray(), textWidthLimit);
				break;
			case 8:
				parsedText = Fonts.labelFont.wrapText("The number of days for period ranges from 3 to 7 days.".toCharArray(), textWidthLimit);
				break;
			case 9:
				parsedText = Fonts.labelFont.wrapText("It is normal if you have constipation days before period.".toCharArray(), textWidthLimit);
				break;
			case 10:
				parsedText = Fonts.labelFont.wrapText("It is normal to reach both extremes of high and low sex drives during the period.".toCharArray(), textWidthLimit);
				break;
			case 11:
				parsedText = Fonts.labelFont.wrapText("Consult your doctor if you have bled heavily for more than a week.".toCharArray(), textWidthLimit);
				break;
			case 12:
				parsedText = Fonts.labelFont.wrapText("Consult your doctor if your menstruating cycle is extremely irregular.".toCharArray(), textWidthLimit);
				break;
			case 13:
				parsedText = Fonts.labelFont.wrapText("Having  exercises and stretches can alleviate the pain during menstruation.".toCharArray(), textWidthLimit);
				break;
			case 14:
				parsedText = Fonts.labelFont.wrapText("Heat the abdomen with hot water bottles, heating pads or a towel to alleviate the pain during menstruation.".toCharArray(), textWidthLimit);
				break;
			case 15:
				parsedText = Fonts.labelFont.wrapText("No caffeine or alcohol on days before or during the period.".toCharArray(), textWidthLimit);
				break;
			case 16:
				parsedText = Fonts.labelFont.wrapText("Have a healthy light diet during the period with less grease and starch, more vegetables and fruit.".toCharArray(), textWidthLimit);
				break;
			case 17:
				parsedText = Fonts.labelFont.wrapText("The cycle for period may not be the same for every month.".toCharArray(), textWidthLimit);
				break;
			case 18:
				parsedText = Fonts.labelFont.wrapText("It is normal if you have intestinal core dumps on the first day of period.".toCharArray(), textWidthLimit);
				break;
		}
	}

	/**
	 * Cuts text at each occurrence of divider and returns the pieces in order, keeping empty ones,
	 * e.g. 3/7/2024 split on / gives 3, 7 and 2024. It skips one character past each match, which
	 * fits the one-character dividers used here.
	 */
	private Vector splitString(String text, String divider) {
		Vector<String> pieces = new Vector<String>();
		int position = text.indexOf(divider);
		while (position != -1) {
			pieces.addElement(text.substring(0, position));
			text = text.substring(position + 1);
			position = text.indexOf(divider);
		}
		pieces.addElement(text);
		return pieces;
	}

	/**
	 * Bubble sort by descending record id. Each swap moves the id and its four strings together,
	 * so the parallel arrays stay aligned.
	 */
	private void sortRecords() {
		for (int i = recordId.length - 1; i >= 1; i--)
			for (int j = 0; j < i; j++)
				if (recordId[j] < recordId[j + 1])
					swapRecords(j, j + 1);
	}

	private void swapRecords(int i, int j) {
		int tNum = 0;
		String tString1 = null, tString2 = null, tString3 = null, tString4 = null;
		tNum = recordId[i];
		recordId[i] = recordId[j];
		recordId[j] = tNum;
		tString1 = recordType[i];
		recordType[i] = recordType[j];
		recordType[j] = tString1;
		tString2 = startDate[i];
		startDate[i] = startDate[j];
		startDate[j] = tString2;
		tString3 = endDate[i];
		endDate[i] = endDate[j];
		endDate[j] = tString3;
		tString4 = duration[i];
		duration[i] = duration[j];
		duration[j] = tString4;
	}

	/**
	 * Checks month 1-12, day 1-31, day 31 only in months that have it, and February's length by
	 * the Gregorian leap rule. Example: 29/2/2100 fails, since 2100 is divisible by 100 but not by
	 * 400.
	 */
	private boolean isValidDate(int day,int month,int year) {
		boolean valid = true;
		if (month < 1 || month > 12)
			valid = false;
		if (day < 1 || day > 31)
			valid = false;
		// Months with 30 days
		if (day == 31)
			if (month == 4 || month == 6 || month == 9 || month == 11)
				valid = false;
		if (month == 2) {
			// February
			if  (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
				if (day > 29)
					valid = false;
			} else {
				if (day > 28)
					valid = false;
			}
		}
		return valid;
	}

	/**
	 * True when the first date is on or before the second, compared by year, then month, then day.
	 * Equal dates count as before, e.g. 5/3/2024 against 5/3/2024 gives true; callers rely on this
	 * to demand strictly later dates.
	 */
	private boolean isBeforeDate(int day1, int month1, int year1, int day2, int month2, int year2) {
		boolean before = false;
		if (year1 < year2)
			before = true;
		else if (year1 == year2) {
			if (month1 < month2)
				before = true;
			else if (month1 == month2)
				if (day1 <= day2)
					before = true;
		}
		return before;
	}

	/**
	 * Counts calendar months inclusive of both ends, e.g. 12/2023 to 1/2024 gives 12 + (1 - 12) +
	 * 1 = 2.
	 */
	private int monthsBetween(int startMonth, int startYear, int endMonth, int endYear) {
		return (endYear - startYear) * 12 + (endMonth - startMonth) + 1;
	}

	/**
	 * Measures whole days between two dates by setting each on a fresh Calendar and dividing the
	 * millisecond difference by one day, truncating. Both instances start from the current time of
	 * day, so the time parts roughly cancel. 1/3/2024 to 5/3/2024 gives 4; a second date earlier
	 * than the first gives a negative count.
	 */
	private int daysBetween(int firstDay, int firstMonth, int firstYear, int secondDay, int secondMonth, int secondYear) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		//Set date in firstyear
		cal1.set(Calendar.YEAR, firstYear);
		cal1.set(Calendar.MONTH, firstMonth - 1);
		cal1.set(Calendar.DATE, firstDay);
		Date date1 = cal1.getTime();
		//Set date in second year
		cal2.set(Calendar.YEAR, secondYear);
		cal2.set(Calendar.MONTH, secondMonth - 1);
		cal2.set(Calendar.DATE, secondDay);
		Date date2 = cal2.getTime();
		//Get the mileseconds difference
		long mslong1 = date1.getTime();
		long mslong2 = date2.getTime();
		//Difference in milliseconds
		long msdiff = mslong2 - mslong1;
		//Return the difference amount of days
		return (int) (msdiff / 1000 / 60 / 60 / 24);
	}

	/**
	 * Returns a Calendar set to the day after the given date, which takes a month of 1-12 and a
	 * full year.
	 */
	private Calendar dayAfter(int day, int month, int year) {
		Calendar currentTime = Calendar.getInstance();
		currentTime.set(Calendar.YEAR, year);
		currentTime.set(Calendar.MONTH, month - 1);
		currentTime.set(Calendar.DATE, day + 1);
		// Past the end of the month: move to the first day of the next month
		if (!isValidDate(currentTime.get(Calendar.DAY_OF_MONTH), currentTime.get(Calendar.MONTH) + 1, currentTime.get(Calendar.YEAR))) {
			currentTime.set(Calendar.DATE, 1);
			currentTime.set(Calendar.MONTH, month % 12);
			if(currentTime.get(Calendar.MONTH) == 0)
				currentTime.set(Calendar.YEAR, year + 1);
		}
		return currentTime;
	}

	/**
	 * Gregorian leap rule: 2024 gives 29, 2100 gives 28, 2000 gives 29.
	 */
	private byte februaryDays(int year) {
		byte day = 0;
		if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) // Leap Year
			day = 29;
		else
			day = 28; // Non Leap Year
		return day;
	}

	/**
	 * Checks the edited dates against the selected record's neighbours in time: the next newer
	 * record must start after the new end, and the next older record must end before the new
	 * start. The oldest record is checked only against the newer neighbour and the newest only
	 * against the older one; with one record nothing is checked. Years arrive in full.
	 */
	private boolean isValidSpan(int day1, int month1, int year1, int day2, int month2, int year2) {
		boolean valid = true;
		if (recordCount > 1) {
			if (selected == 0) {
				// selected+1 is the next newer record, at slot recordCount-2 when selected is 0;
				// overlap 1 means the new end reaches its start.
				if (isBeforeDate(parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 1), parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 2), parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 3), day2, month2, year2)) {
					valid = false;
					overlap = 1;
				}
			} else if (selected == recordCount-1) {
				// selected-1 is the next older record, at slot 1 for the newest; overlap 2 means
				// the new start is not after its end.
				if (isBeforeDate(day1, month1, year1, parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 1), parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 2), parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 3))) {
					valid = false;
					overlap = 2;
				}
			} else {
				if (isBeforeDate(parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 1), parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 2), parseDatePart(startDate[recordCount-1-(selected+1)] , (byte) 3), day2, month2, year2)) {
					valid = false;
					overlap = 3;
				}
				if (isBeforeDate(day1, month1, year1, parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 1), parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 2), parseDatePart(endDate[recordCount-1-(selected-1)] , (byte) 3))) {
					valid = false;
					overlap = 3;
				}
			}
		}
		return valid;
	}

	private boolean isLatestClosed() {
		boolean result = true;
		if(recordType[0] .compareTo("I") == 0) {
			result = false;
		}
		return result;
	}

	/**
	 * Raises the proposed start to the day after the newest record's end when it is not later than
	 * that end; with no records, any start stands.
	 */
	private void normalizeStartDate() {
		if(recordCount != 0) {
			if (isBeforeDate(selectedDay, selectedMonth, selectedYear + 2000, parseDatePart(endDate[0] , (byte) 1), parseDatePart(endDate[0] , (byte) 2), parseDatePart(endDate[0] , (byte) 3))) {
				Calendar currentTime = dayAfter(parseDatePart(endDate[0] , (byte) 1), parseDatePart(endDate[0] , (byte) 2), parseDatePart(endDate[0] , (byte) 3));
				selectedDay = currentTime.get(Calendar.DAY_OF_MONTH);
				selectedMonth = currentTime.get(Calendar.MONTH) + 1;
				selectedYear = currentTime.get(Calendar.YEAR) % 100;
			}
		}
	}

	/**
	 * When the end is not after the start, both edit dates are reloaded from the selected record.
	 * A closed record gets its stored end, and an open one the day after its start, e.g. a cycle
	 * begun 30/4/2024 gets 1/5/2024.
	 */
	private void normalizeEndDate() {
		if (isBeforeDate(editSecondDay, editSecondMonth, editSecondYear + 2000, editFirstDay, editFirstMonth, editFirstYear + 2000)) {
			editFirstDay = parseDatePart(startDate[recordCount-1-selected] , (byte) 1);
			editFirstMonth = parseDatePart(startDate[recordCount-1-selected] , (byte) 2);
			editFirstYear = parseDatePart(startDate[recordCount-1-selected], (byte) 3) % 100;
			if (recordType[recordCount-1-selected].compareTo("C") == 0) {
				editSecondDay = parseDatePart(endDate[recordCount-1-selected], (byte) 1);
				editSecondMonth = parseDatePart(endDate[recordCount-1-selected], (byte) 2);
				editSecondYear = parseDatePart(endDate[recordCount-1-selected], (byte) 3) % 100;
			} else {
				Calendar currentTime = dayAfter(parseDatePart(startDate[recordCount-1-selected], (byte) 1), parseDatePart(startDate[recordCount-1-selected], (byte) 2), parseDatePart(startDate[recordCount-1-selected], (byte) 3));
				editSecondDay = currentTime.get(Calendar.DAY_OF_MONTH);
				editSecondMonth = currentTime.get(Calendar.MONTH) + 1;
				editSecondYear = currentTime.get(Calendar.YEAR) % 100;
			}
		}
	}
}
