/*
 * Exercises the period record screen. It adds a cycle, shows its details, edits it, finds it again
 * after a restart with on-disk record stores, and deletes it. It also checks that bad edit and add
 * dates are refused with a notice and leave the record as it was. The option helper drives the
 * OPTIONS list, and date formats a day as the screen shows it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class PeriodRecordTest {
    /**
     * These are the periodScreen state values the assertions expect.
     */
    private static final byte LIST = 0, MENSTRUATION = 1, DETAILS = 2, EDIT = 3;

    @Test
    public void cyclesAreAddedShownEditedKeptOverARestartAndDeleted() throws Exception {
        // Deleting the stores first makes recordCount start at 0, whatever earlier runs left under
        // user.home.
        Phone.deleteStores();
        // "--rms file" keeps the stores on disk, which the second start below needs in order to
        // find the record.
        Phone phone = Phone.start("--rms", "file").toMainMenu().open(Phone.PERIOD_RECORD);
        Object period = Phone.get(phone.current(), "periodScreen");
        assertEquals(0, Phone.number(period, "recordCount"));
        option(phone, period, 0);
        assertEquals(MENSTRUATION, Phone.number(period, "state"));
        // Two SELECT presses accept the proposed date, which is expected to be today, and store a
        // record of type "I".
        phone.press(Phone.SELECT, Phone.SELECT);
        assertEquals(LIST, Phone.number(period, "state"));
        assertEquals(1, Phone.number(period, "recordCount"));
        assertEquals("I", ((String[]) Phone.get(period, "recordType"))[0]);
        assertEquals(date(Calendar.getInstance()), ((String[]) Phone.get(period, "startDate"))[0]);

        option(phone, period, 1);
        assertEquals(DETAILS, Phone.number(period, "state"));
        assertTrue(((String[]) Phone.get(period, "parsedText")).length > 0);
        phone.press(Phone.SOFT_RIGHT);

        option(phone, period, 2);
        assertEquals(EDIT, Phone.number(period, "state"));
        // Accepting the proposed edit turns the record's type into "C" with a duration of "1".
        phone.press(Phone.SELECT, Phone.SELECT);
        assertEquals(LIST, Phone.number(period, "state"));
        assertEquals("C", ((String[]) Phone.get(period, "recordType"))[0]);
        assertEquals("1", ((String[]) Phone.get(period, "duration"))[0]);

        // A new emulator run must read the same single record back from disk.
        phone = Phone.start("--rms", "file").toMainMenu().open(Phone.PERIOD_RECORD);
        period = Phone.get(phone.current(), "periodScreen");
        assertEquals(1, Phone.number(period, "recordCount"));
        assertEquals("C", ((String[]) Phone.get(period, "recordType"))[0]);
        // Delete first asks for confirmation, and isConfirmed shows the question; SELECT then
        // removes the record.
        option(phone, period, 3);
        assertTrue((Boolean) Phone.get(period, "isConfirmed"));
        phone.press(Phone.SELECT);
        assertEquals(0, Phone.number(period, "recordCount"));
        phone.press(Phone.SOFT_RIGHT).waitForScene(3);
        assertEquals("", phone.failures());
    }

    @Test
    public void anEditEndingBeforeTheStartOrOverTwentyDaysOnIsRefused() throws Exception {
        // Without "--rms file" the stores live in memory, so this test starts with no records.
        Phone phone = Phone.start().toMainMenu().open(Phone.PERIOD_RECORD);
        Object period = Phone.get(phone.current(), "periodScreen");
        option(phone, period, 0);
        phone.press(Phone.SELECT, Phone.SELECT);
        option(phone, period, 2);
        // The changed end date must be refused with a notice.
        phone.press(Phone.RIGHT, Phone.RIGHT, Phone.UP, Phone.SELECT);
        assertTrue((Boolean) Phone.get(period, "isNoticeShown"));
        assertEquals("The ending date should be after the starting date.", notice(period));
        // SELECT closes the notice; the next keys try an end date more than 20 days on, which must
        // be refused too.
        phone.press(Phone.SELECT, Phone.RIGHT, Phone.RIGHT, Phone.DOWN, Phone.SELECT);
        assertTrue((Boolean) Phone.get(period, "isNoticeShown"));
        assertTrue(notice(period).startsWith("The ending date should be within 20 days"));
        // Both refusals leave the record unconfirmed and still of type "I".
        assertFalse((Boolean) Phone.get(period, "isConfirmed"));
        assertEquals("I", ((String[]) Phone.get(period, "recordType"))[0]);
    }

    @Test
    public void aNewCycleStartsAfterTheLastOneEndsOrIsRefused() throws Exception {
        Phone phone = Phone.start().toMainMenu().open(Phone.PERIOD_RECORD);
        Object period = Phone.get(phone.current(), "periodScreen");
        option(phone, period, 0);
        phone.press(Phone.SELECT, Phone.SELECT);
        option(phone, period, 2);
        phone.press(Phone.SELECT, Phone.SELECT);
        option(phone, period, 0);
        // A new cycle is expected to be proposed two days after today.
        Calendar dayAfterTheEnd = Calendar.getInstance();
        dayAfterTheEnd.add(Calendar.DATE, 2);
        // selectedYear counts years from 2000, so 2000 is added before comparing with the full
        // year.
        assertEquals(date(dayAfterTheEnd), Phone.number(period, "selectedDay") + "/" + Phone.number(period, "selectedMonth")
                + "/" + (Phone.number(period, "selectedYear") + 2000));
        // Moving the date earlier than the first allowed day is refused, and the count stays 1.
        phone.press(Phone.RIGHT, Phone.RIGHT, Phone.UP, Phone.SELECT);
        assertTrue((Boolean) Phone.get(period, "isNoticeShown"));
        assertEquals("The allowed dates are from " + date(dayAfterTheEnd) + " onwards", notice(period));
        assertFalse((Boolean) Phone.get(period, "isConfirmed"));
        assertEquals(1, Phone.number(period, "recordCount"));
    }

    private static String notice(Object period) {
        // The notice is held as wrapped lines, which are joined with nothing between them before
        // comparing.
        return String.join("", (String[]) Phone.get(period, "noticeText"));
    }

    /** Opens the list's OPTIONS and selects the item: 0 Add, 1 Details, 2 Edit, 3 Delete. */
    private static void option(Phone phone, Object period, int item) throws InterruptedException {
        phone.press(Phone.SOFT_LEFT);
        Phone.waitFor(() -> Phone.number(period, "menuState") == 2, "the options to open");
        while (Phone.number(period, "menuItem") != item) {
            phone.press(Phone.DOWN);
        }
        phone.press(Phone.SELECT);
    }

    private static String date(Calendar calendar) {
        // Calendar.MONTH counts from 0, hence + 1; no zero padding, so the 5th of March gives
        // "5/3/" followed by the year.
        return calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
    }
}
