/**
 * Runs an exercise browser as a state machine held in the byte state: 0 picks a body area, 1 lists
 * that area's exercises, 2 plays a pose animation, 3 shows scrollable instructions, 4 shows a
 * scrollable disclaimer, and 5 sends the host to screen 3 on the next tick. tick, paint and
 * handleKey each dispatch on state, and the key handlers change it through setState, which first
 * clears the renderer's images. The chosen category and row combine into poseId (category * 10 +
 * poseIndex + 1). That number keys the menu rows, PresetTable.selectPreset, getPoseName and
 * getDescription. Painting and ticking share the marquee counters: getMarqueeText, run while
 * painting, sets marqueeDone, and tick then holds the last window before restarting.
 */
public final class ExerciseScreen {

    private ScreenManager host;
    /**
     * Current mode, 0 to 5, as dispatched in tick, paint and handleKey; the key handlers change it
     * only through setState, so the renderer's images are cleared on each change.
     */
    private byte state;
    /**
     * Selected body area, kept within 0 to 4 by handleBodyMenuKey; it picks the highlight in
     * paintBodyParts and the tens digit of poseId.
     */
    private byte category = 0;
    /**
     * Figure x offsets indexed by a step's image id minus 28, so ids 28 to 47 fit; paintDetails
     * adds 30 and skips entries 0, 12 and 15.
     */
    private final int[] figureX = new int[]{  0, 20, 20, 20, 20, 30, 30, 30, 20, 20, 20, 20, 0, 20, 20, 20, 20, 20, 25, 30};
    /**
     * Matching y offsets, to which paintDetails adds 20; for example image id 29 gives entry 1, so
     * image 49 is drawn at (50, 170).
     */
    private final int[] figureY = new int[]{  0,150,160,175,135,135,135,165,175,175,170,175, 0,135,135,170,140,170,145,138};
    /**
     * Running frame counter for state 2; it is not reset when the step advances, only when the
     * whole sequence wraps, so it is compared with cumulative thresholds.
     */
    private int frameIndex = 0;
    private int stepIndex = 0;
    /**
     * Steps of the opened pose, read from PresetTable.activeSegments on select; stepIndex picks
     * the one painted.
     */
    private Segment[] steps;
    /**
     * Cumulative frame thresholds from PresetTable.activeOffsets, one per step: tick moves on when
     * frameIndex equals the current entry, so entries must rise strictly for every step to be
     * reached.
     */
    private int[] frameCounts;
    /**
     * Row count of the current category, set in handleBodyMenuKey to match the rows
     * paintExerciseMenu draws; it bounds the wrap-around in handleExerciseKey.
     */
    private int poseCount;
    /**
     * category * 10 + poseIndex + 1, e.g. category 2 with poseIndex 3 gives 24; rows in
     * paintExerciseMenu pass the same numbers to getMarqueeText, and the name and description
     * switches use them.
     */
    private int poseId;
    private int poseIndex = 0;
    /**
     * Title for state 2, captured from getPoseName when the exercise is opened.
     */
    private String poseName;
    /**
     * Wrapped instruction text, built in handleDetailsKey before state 3 is entered;
     * paintDetailText and handleInstructionsKey read it.
     */
    private String[] detailLines;
    /**
     * Wrap width handed to wrapText for both the disclaimer and the instructions.
     */
    private int textWidth = 215;
    /**
     * Height of the instruction area; divided by the line pitch it gives detailLinesPerPage.
     */
    private int panelHeight = 170;
    private int textX = 10;
    private int textY = 55;
    /**
     * First visible line, shared by the instruction and disclaimer views; handleDetailsKey and the
     * disclaimer's select both set it back to 0.
     */
    private int scrollOffset = 0;
    private int detailLinesPerPage;
    /**
     * Gates both disclaimer scroll arrows in paintDisclaimer.
     */
    private boolean showScrollArrows = true;
    private int disclaimerLinesPerPage;
    private String[] disclaimerLines;
    /**
     * Counts ticks in state 1; every fifth tick advances scrollTick, so each marquee shift lasts
     * five ticks.
     */
    private int tickCount;
    /**
     * Marquee position read by getMarqueeText; the exercise-list key handlers reset it so the
     * newly highlighted name scrolls from its start.
     */
    private int scrollTick;
    /**
     * Set by getMarqueeText when the window reaches the end of the selected name; tick then counts
     * marqueeDelay down instead of advancing.
     */
    private boolean marqueeDone;
    /**
     * Ticks to hold the final marquee window, refilled to 10 each time the scroll restarts.
     */
    private int marqueeDelay;


    /**
     * Starts the marquee counters, works out how many text lines fit in each scrolling view and
     * wraps the fixed disclaimer text once. Each page size divides a height by the glyph height
     * plus one pixel of line gap. With a glyph height of 9, the instruction panel would hold 170 /
     * 10 = 17 lines and the disclaimer 222 / 10 = 22.
     */
    public ExerciseScreen(ScreenManager host, FitnessScreen fitness, byte state) {
        this.tickCount = 0;
        this.scrollTick = 0;
        this.marqueeDone = false;
        this.marqueeDelay = 10;
        this.detailLinesPerPage = panelHeight / (Fonts.labelFont.getGlyphHeight() + 1);
        // 222 matches the height of the box paintDisclaimer fills.
        this.disclaimerLinesPerPage = 222 / (Fonts.labelFont.getGlyphHeight() + 1);
        this.disclaimerLines = Fonts.labelFont.wrapText(
        "DISCLAIMER\n\nWe have no warranty or representation whatsoever regarding the suitability of poses for everyone. We encourage user to be careful when practicing the poses especially who are pregnant or have serious neck, shoulder and back problems. Use your own discretion when performing the postures. Respect your body's limitations and inner wisdom. If you feel something wrong, please stop it. Any medical, financial, legal, health, psychological or other information provided on this application is not intended as a replacement for professional consultations with qualified practitioners.".toCharArray(),
        textWidth);

        this.host = host;
        this.state = state;
        // The fonts are reached through static fields, so these spacing changes also hold wherever
        // else the same font objects draw.
        Fonts.headingFont.setSpacing(1);
        Fonts.largeFont.setSpacing(2);
    }

   
    /**
     * Advances per-state animation once per call: the name marquee in state 1, the pose frames in
     * state 2, and in state 5 it asks the host for screen 3; states 0, 3 and 4 have nothing to
     * animate.
     */
    public final void tick() {
        switch (state) {
            case 0: 
                break;
            case 1: 
                if (!marqueeDone) {
                    // Wraps to 0 before the counter can overflow; the returns in this case only
                    // end the tick early, the same as the break.
                    if (++tickCount == Integer.MAX_VALUE) {
                        tickCount = 0;
                    }
                    if (tickCount % 5 == 0) {
                        if (++scrollTick == Integer.MAX_VALUE) {
                            scrollTick = 0;
                            return;
                        }
                    }
                } else if (--marqueeDelay == 0) {
                    marqueeDone = false;
                    tickCount = 0;
                    scrollTick = 0;
                    marqueeDelay = 10;
                    return;
                }
                break;
            case 2:
                // Trace with frameCounts {5, 12}: frames 1 to 4 show step 0, at 5 step 1 begins,
                // and at 12 stepIndex reaches the length 2, so both counters return to 0 and the
                // pose loops.
                if (++frameIndex == frameCounts[stepIndex]) {
                    if (++stepIndex == frameCounts.length) {
                        stepIndex = 0;
                        frameIndex = 0;
                        return;
                    }
                }
                break;
            case 5: 
                // Repeats on every tick while in state 5, which handleDisclaimerKey and
                // handleBodyMenuKey enter on key 22.
                host.setScreen((byte) 3);
                break;
        }
    }

    
    /**
     * Draws the background image and title first, then the view for the current state; state 5
     * shows only the background and title.
     */
    public final void paint(SpriteSheet graphics) {
        paintBlank(graphics);
        Fonts.largeFont.drawString(graphics, 5, 2, "Fitness");
        switch (state) {
            case 0: 
                paintBodyMenu(graphics);
                break;
            case 2: 
                paintDetails(graphics);
                break;
            case 3: 
                paintInstructions(graphics);
                break;
            case 1: 
                paintExerciseMenu(graphics);
                break;
            case 4: 
                paintDisclaimer(graphics);
                break;
        }
    }


    public final void handleKey(int key) {
        switch (state) {
            case 0: 
                handleBodyMenuKey(key);
                break;
            case 2: 
                handleDetailsKey(key);
                break;
            case 3: 
                handleInstructionsKey(key);
                break;
            case 1: 
                handleExerciseKey(key);
                break;
            case 4: 
                handleDisclaimerKey(key);
                break;
        }
    }

 
    public final void setState(byte state) {
        host.getRenderer().clearImages();
        this.state = state;
    }

    private void paintBlank(SpriteSheet graphics) {
        graphics.drawImage(18, 0, 0);
    }

    /**
     * Highlights the selected body area: each case draws a two-pixel leader line from near (75,
     * 73) down to the area, marks the area with a frame or image 16 and labels it at (148, 58).
     * The line's end and the mark move down together, from y 100 for arms and chest to 155 for
     * legs.
     */
    private void paintBodyParts(SpriteSheet graphics) {
        
        graphics.resetClip();
        switch (category) {
            case 0: 
                graphics.setColor(16736431);
                graphics.drawLine(75, 73, 75, 100);
                graphics.drawLine(76, 74, 76, 100);
                graphics.drawFrame(16, 55, 99, 22, 3, 0, 0);
                Fonts.smallFont.drawAligned(graphics, 148, 58, "Arms", (byte) 1);
                break;
            case 1: 
                graphics.setColor(16736431);
                graphics.drawLine(75, 73, 75, 100);
                graphics.drawLine(76, 74, 76, 100);
                graphics.drawImage(16, 38, 99);
                Fonts.smallFont.drawAligned(graphics, 148, 58, "Chest", (byte) 1);
                break;
            case 2: 
                graphics.setColor(16736431);
                graphics.drawLine(75, 73, 75, 115);
                graphics.drawLine(76, 74, 76, 115);
                graphics.drawImage(16, 38, 114);
                Fonts.smallFont.drawAligned(graphics, 148, 58, "Waist", (byte) 1);
                break;
            case 3: 
                graphics.setColor(16736431);
                graphics.drawLine(75, 73, 75, 130);
                graphics.drawLine(76, 74, 76, 130);
                graphics.drawFrame(16, 48, 129, 29, 3, 0, 0);
                Fonts.smallFont.drawAligned(graphics, 148, 58, "Hips", (byte) 1);
                break;
            case 4: 
                graphics.setColor(16736431);
                graphics.drawLine(75, 73, 75, 155);
                graphics.drawLine(76, 74, 76, 155);
                graphics.drawImage(16, 38, 154);
                Fonts.smallFont.drawAligned(graphics, 148, 58, "Legs", (byte) 1);
                break;
        }
    }

    /**
     * Draws at most one page of detailLines from scrollOffset, spaced by glyph height plus one,
     * then an up arrow when lines are hidden above and a down arrow when more remain below.
     */
    private void paintDetailText(SpriteSheet graphics) {
        for (int i = scrollOffset; i < scrollOffset + detailLinesPerPage && i < detailLines.length; ++i) {
            Fonts.labelFont.drawString(graphics, textX, textY + (i - scrollOffset) * (Fonts.labelFont.getGlyphHeight() + 1),
                    detailLines[i]);
        }
        if (scrollOffset != 0) {
            graphics.drawFrame(27, 220, textY, 9, 9, 0, 0);
        }
        // The first test hides the down arrow when everything fits one page; e.g. 20 lines at 17
        // per page allow offsets 0 to 3, and the arrow shows until the offset reaches 3.
        if (detailLines.length - detailLinesPerPage >= 0 && scrollOffset != detailLines.length - detailLinesPerPage) {
            graphics.drawFrame(27, 220, 210, 9, 9, -9, 0);
        }
    }

    /**
     * Fills a 240 by 222 box, then a second box inset by 2 pixels on each side so a two-pixel
     * border remains, and draws a page of the wrapped disclaimer from y 7 with arrows at x 225.
     */
    private void paintDisclaimer(SpriteSheet graphics) {
        graphics.setColor(13566084);
        graphics.fillRect(0, 0, 240, 222);
        graphics.setColor(16777215);
        graphics.fillRect(2, 2, 236, 218);
        for (int i = scrollOffset; i < scrollOffset + disclaimerLinesPerPage && i < disclaimerLines.length; ++i) {
            Fonts.labelFont.drawString(graphics, textX + 2, 7 + (i - scrollOffset) * (Fonts.labelFont.getGlyphHeight() + 1),
                    disclaimerLines[i]);
        }
        if (showScrollArrows && scrollOffset != 0) {
            graphics.drawFrame(27, 225, 7, 9, 9, 0, 0);
        }
        if (showScrollArrows && scrollOffset != disclaimerLines.length - disclaimerLinesPerPage) {
            graphics.drawFrame(27, 225, 207, 9, 9, -9, 0);
        }
        paintSoftKeys(graphics, "START", "MENU");
    }

    /**
     * Body-area picker: draws the figure, the current highlight, an arrow at x 190 while category
     * is above 0 and one at x 200 while it is below 4, the same bounds handleBodyMenuKey keeps.
     */
    private void paintBodyMenu(SpriteSheet graphics) {
        graphics.drawImage(13, 70, 55);
        graphics.drawImage(12, 10, 60);
        paintBodyParts(graphics);
        if (category != 0) {
            graphics.drawFrame(27, 190, 60, 9, 9, 0, 0);
        }
        if (category != 4) {
            graphics.drawFrame(27, 200, 60, 9, 9, -9, 0);
        }
        paintSoftKeys(graphics, "SELECT", "MENU");
    }

    /**
     * Lists the category's names in rows 22 pixels apart from y 78, each passed through
     * getMarqueeText with its poseId, then places the selection image at poseIndex * 22 + 79 so it
     * tracks the rows; poseIndex 2 puts it at 123, beside the row at 122.
     */
    private void paintExerciseMenu(SpriteSheet graphics) {
        graphics.drawImage(13, 70, 55);
        graphics.drawImage(14, 76, 74);
        switch (category) {
            case 0: 
                Fonts.bodyFont.drawString(graphics, 95, 78, getMarqueeText("Dumbbell Triceps", 1));
                Fonts.bodyFont.drawString(graphics, 95, 100, getMarqueeText("Dumbbell Row", 2));
                Fonts.bodyFont.drawString(graphics, 95, 122, getMarqueeText("Rope Weight Lift", 3));
                break;
            case 1: 
                Fonts.bodyFont.drawString(graphics, 95, 78, getMarqueeText("Dumbbell Chest", 11));
                Fonts.bodyFont.drawString(graphics, 95, 100, getMarqueeText("3/4  Press Up", 12));
                Fonts.bodyFont.drawString(graphics, 95, 122, getMarqueeText("Wall Press Up", 13));
                Fonts.bodyFont.drawString(graphics, 95, 144, getMarqueeText("Bent Over Pullover", 14));
                break;
            case 2: 
                Fonts.bodyFont.drawString(graphics, 95, 78, getMarqueeText("Standing Rotation", 21));
                Fonts.bodyFont.drawString(graphics, 95, 100, getMarqueeText("Weight V Up", 22));
                Fonts.bodyFont.drawString(graphics, 95, 122, getMarqueeText("Weighted Sit Up", 23));
                Fonts.bodyFont.drawString(graphics, 95, 144, getMarqueeText("Bridging", 24));
                break;
            case 3: 
                Fonts.bodyFont.drawString(graphics, 95, 78, getMarqueeText("Buttocks Worked", 31));
                Fonts.bodyFont.drawString(graphics, 95, 100, getMarqueeText("Dumbbell Squat", 32));
                Fonts.bodyFont.drawString(graphics, 95, 122, getMarqueeText("Dumbbell Side Lunge", 33));
                Fonts.bodyFont.drawString(graphics, 95, 144, getMarqueeText("Pushing Abduction", 34));
                Fonts.bodyFont.drawString(graphics, 95, 166, getMarqueeText("Superman", 35));
                break;
            case 4: 
                Fonts.bodyFont.drawString(graphics, 95, 78, getMarqueeText("Dumbbell Lunge", 41));
                Fonts.bodyFont.drawString(graphics, 95, 100, getMarqueeText("Dumbbell Straight", 42));
                Fonts.bodyFont.drawString(graphics, 95, 122, getMarqueeText("Calf Raise", 43));
                Fonts.bodyFont.drawString(graphics, 95, 144, getMarqueeText("Knees to Chest", 44));
                break;
        }
        graphics.drawImage(19, 80, poseIndex * 22 + 79);
        graphics.drawImage(12, 10, 60);
        paintBodyParts(graphics);
        paintSoftKeys(graphics, "SELECT", "BACK");
    }

    /**
     * Shows the current step of the pose under its title. The step's image id minus 28 picks an
     * extra figure placed from figureX and figureY; results 0 and 12 draw none, and 15 draws image
     * 50 at a fixed spot instead. The step then draws itself.
     */
    private void paintDetails(SpriteSheet graphics) {
        Fonts.smallFont.drawAligned(graphics, 72, 34, poseName, (byte) 1);
        // index must stay within 0 to 19 for the offset tables to hold an entry.
        int index = steps[stepIndex].getImageId() - 28;
        if (index != 0) {
            if (index != 12) {
                if (index != 15) {
                    graphics.drawImage(49, figureX[index] + 30, figureY[index] + 20);
                }
            }
        }
        if (index == 15) {
            graphics.drawImage(50, 130, 80);
        }
        steps[stepIndex].draw(graphics);
        paintSoftKeys(graphics, "DETAILS", "BACK");
    }

    /**
     * No left soft key is labelled because handleInstructionsKey does nothing on select.
     */
    private void paintInstructions(SpriteSheet graphics) {
        Fonts.smallFont.drawAligned(graphics, 67, 34, "Instructions", (byte) 1);
        paintDetailText(graphics);
        paintSoftKeys(graphics, null, "BACK");
    }

    /**
     * Draws the two soft-key labels with alignment 1 at x 47 and 193, y 227; a null label leaves
     * that side empty.
     */
    private void paintSoftKeys(SpriteSheet graphics, String left, String right) {
        if (left != null) {
            Fonts.headingFont.drawAligned(graphics, 47, 227, left, (byte) 1);
        }
        if (right != null) {
            Fonts.headingFont.drawAligned(graphics, 193, 227, right, (byte) 1);
        }
    }

    
    /**
     * Key 22 moves to state 5, whose next tick switches the host to screen 3; keys 20, 21 and 53
     * open the body menu; the other two key pairs scroll one line at a time between 0 and the last
     * full page.
     */
    private void handleDisclaimerKey(int key) {
        switch (key) {
            case 22: 
                setState((byte) 5);
                break;
            case 20: 
            case 21: 
            case 53: 
                // scrollOffset is shared with the instruction view, so it is cleared on the way
                // out.
                scrollOffset = 0;
                setState((byte) 0);
                break;
            case 1: 
            case 50: 
                if (scrollOffset > 0) {
                    --scrollOffset;
                }
                break;
            case 6: 
            case 56: 
                // When the disclaimer is shorter than a page this bound is negative and the offset
                // stays at 0.
                if (scrollOffset < disclaimerLines.length - disclaimerLinesPerPage) {
                    ++scrollOffset;
                }
                break;
        }
    }

  
    /**
     * Key 22 leaves through state 5, select opens the category's exercise list, and keys 1 or 50
     * and 6 or 56 step category between 0 and 4 without wrapping.
     */
    private void handleBodyMenuKey(int key) {
        switch (key) {
            case 22: 
                setState((byte) 5);
                break;
            case 20: 
            case 21: 
            case 53: 
                // Row counts mirror paintExerciseMenu; for category 3 this gives 5 rows and, with
                // poseIndex reset to 0, poseId 31.
                switch (category) {
                    case 0:
                        poseCount = 3;
                        break;
                    case 1:
                        poseCount = 4;
                        break;
                    case 2:
                        poseCount = 4;
                        break;
                    case 3:
                        poseCount = 5;
                        break;
                    case 4:
                        poseCount = 4;
                        break;
                }
                poseIndex = 0;
                poseId = category * 10 + poseIndex + 1;
                setState((byte) 1);
                break;
            case 1: 
            case 50: 
                if (category != 0) {
                    --category;
                }
                break;
            case 6: 
            case 56: 
                if (category < 4) {
                    ++category;
                }
                break;
        }
    }

    /**
     * Key 22 returns to the body menu, select loads the chosen pose and opens state 2, and keys 1
     * or 50 and 6 or 56 move the selection with wrap-around. Each path resets scrollTick so the
     * marquee restarts on the name now shown.
     */
    private void handleExerciseKey(int key) {
        switch (key) {
            case 22: 
                scrollTick = 0;
                setState((byte) 0);
                break;
            case 20: 
            case 21: 
            case 53: 
                scrollTick = 0;
                // steps and frameCounts are read from PresetTable straight after
                // selectPreset(poseId), and both animation counters restart at the first step.
                PresetTable.selectPreset(poseId);
                steps = PresetTable.activeSegments;
                this.frameCounts = PresetTable.activeOffsets;
                stepIndex = 0;
                frameIndex = 0;
                poseName = getPoseName();
                setState((byte) 2);
                break;
            case 1: 
            case 50: 
                // A one-row list is left as it is.
                if (poseCount - 1 != 0) {
                    // Wraps from the first row to the last: in category 3 with 5 rows, moving back
                    // from row 0 gives row 4 and poseId 35.
                    if (--poseIndex < 0) {
                        poseIndex = poseCount - 1;
                    }
                    poseId = category * 10 + poseIndex + 1;
                    scrollTick = 0;
                }
                break;
            case 6: 
            case 56: // 8
                if (poseCount - 1 != 0) {
                    // Wraps past the last row to row 0, e.g. from row 3 of a 4-row list.
                    if (++poseIndex > poseCount - 1) {
                        poseIndex = 0;
                    }
                    poseId = category * 10 + poseIndex + 1;
                    scrollTick = 0;
                }
                break;
        }
    }


    /**
     * Select wraps the current exercise's description to textWidth and opens the instructions at
     * the top; key 22 returns to the list. Because the wrap happens here, detailLines always
     * belongs to the exercise just opened.
     */
    private void handleDetailsKey(int key) {
        switch (key) {
            case 22: 
                setState((byte) 1);
                break;
            case 20: 
            case 21: 
            case 53: 
                detailLines = Fonts.labelFont.wrapText(getDescription().toCharArray(), textWidth);
                scrollOffset = 0;
                setState((byte) 3);
                break;
        }
    }

  
    /**
     * Key 22 returns to state 2 without touching stepIndex or frameIndex, so the animation resumes
     * where it was; scrolling stops at 0 and at the last full page, and stays at 0 when the text
     * fits one page.
     */
    private void handleInstructionsKey(int key) {
        switch (key) {
            case 22: 
                setState((byte) 2);
                break;
            case 1: 
            case 50: 
                if (scrollOffset > 0) {
                    --scrollOffset;
                }
                break;
            case 6: 
            case 56: 
                if (scrollOffset < detailLines.length - detailLinesPerPage) {
                    ++scrollOffset;
                }
                break;
        }
    }

    /**
     * Maps poseId to its numbered steps, separated by blank lines made of two newlines; an id with
     * no case yields an empty string, which wraps to no visible text.
     */
    private String getDescription() {
        String description = "";
        switch (poseId) {
            case 1:
                description = "1) Grasp a dumbbell behind the neck, keeping the elbow upward.\n\n2) Extend the arm until it becomes straight.\n\n3) Return to the neck level and repeat.\n\n4) Switch to the other arm.";
                break;
            case 2:
                description = "1) Kneel over sides of the bench with one arm and leg. Grasp a dumbbell in the other hand.\n\n2) Pull dumbbell up out to side with upper arm perpendicular to trunk.\n\n3) Lower it slowly. Repeat.";
                break;
            case 3:
                description = "1) Tie a rope around a metal bar. Attach a dumbbell to the other end of the rope. Make sure the rope is strong enough.\n\n2) Stand outside the dropping zone of the dumbbell for safety.\n\n3) Twist the bar around by hands by using only your wrist muscles.\n\n4) Lift the dumbbell all way up until it touches the bar.\n\n5) Keep your elbows tucked into your sides and forearms horizontal to the floor.\n\n6) Lower the dumbbell slowly back to the floor.";
                break;
            case 11:
                description = "1) Lie on a bench, keeping the legs bent.\n\n2) Place the feet at the end of the bench.\n\n3) Hold dumbbells in both hands above your shoulders vertically.\n\n4) Bend your arms horizontally with the shoulders, keeping the wrists remaining straight.\n\n5) Hold the dumbbells above the shoulders vertically again. Repeat.";
                break;
            case 12:
                description = "1) Put your hands underneath the shoulders with fingers facing forward.\n\n2) Rest your knees on the mat.\n\n3) Bend your elbows, lowering your chest down with 2 inches afar from the floor.\n\n4) Keep a straight line through your spine towards your knees.\n\n5) Keep the rhythm with one push in every 2 seconds.";
                break;
            case 13:
                description = "1) Lean against a wall with your arms straight.\n\n2) Slowly bend your elbows to take your chest towards the wall surface.\n\n3) Move your feet further away from the wall to strengthen the lean, keeping your back and legs straight.";
                break;
            case 14:
                description = "1) Lie flat on a bench, pushing your back and hips into the bench. Keep your feet firmly on the floor.\n\n2) Hold dumbbells in both hands. Put them close to your chest, keeping the elbows in tight.\n\n3) Lift the dumbbells up behind your head, keeping your arms bent.\n\n4) Inhale when you lower the dumbbells and exhale when you lift it. Repeat.";
                break;
            case 21:
                description = "1) Stand Straight. Put your hands at the ear level.\n\n2) Alternate sides, lifting the legs with the kneel bent.\n\n3) Practice it for 30-45 seconds.";
                break;
            case 22:
                description = "1) Lie spine on a mat with hands on the floor over your forehead.\n\n2) Raise legs and torso simultaneously.\n\n3) Make the hands reach toward the raised feet.\n\n4) Back to the lying position. Repeat.";
                break;
            case 23:
                description = "1) Sit on the mat. Place weight between ankles effortlessly.\n\n2) Lie on the mat with hands on both sides.\n\n3) Raise knees and torso simultaneously until knees and hips are flexed.\n\n4) Back to the lying position with knees, hips and knees extended. Repeat.";
                break;
            case 24:
                description = "1) Lie on the floor with palms facing the floor, legs bent.\n\n2) Lift the waist upwards slowly.\n\n3) Hold for 5 seconds and repeat 10 times.";
                break;
            case 31:
                description = "1) Stand straight. Lean your hands on a chair.\n\n2) Make sure your foot is far enough to turn it backward for leaning.\n\n3) Shift all your weight on your left leg.\n\n4) Move your right leg as far backward as possible with knees slightly bent.\n\n5) Feel the contraction in your buttocks.\n\n6) Do not arch your back or overextend.\n\n7) Hold your leg at the highest point for few seconds while flexing your buttocks.\n\n8) Repeat for few times. Switch legs with the whole set of exercises.";
                break;
            case 32:
                description = "1) Stand straight. Grasp dumbbells On both sides.\n\n2) Descend your body until the thighs are parallel to the floor.\n\n3) Extend knees and hips until the other leg becomes straight.";
                break;
            case 33:
                description = "1) Stand straight with feet together. Grasp dumbbells in both hands.\n\n2) Bend your knees slightly. Keep your Back tight.\n\n3) Hang your Arms at your sides. Rotate your palms facing inwards.\n\n4) Step one foot forward and turn your toe forwards slightly.\n\n5) Bend your stepping leg and Lower your body.\n\n6) Back to the standing position. repeat.";
                break;
            case 34:
                description = "1) Lay on your right side and extend your legs.\n\n2) Raise your upper leg by a few inches and then lower it slowly.\n\n3) Repeat and then switch to the other leg.";
                break;
            case 35:
                description = "1) Rest one knee and one hand on the mat, keeping the knee underneath the hip and hand underneath the shoulder.\n\n2) Extend the other arm straight to your front.\n\n3) Extend the other leg to make it rear, keeping the heel lower than the buttocks.\n\n4) Move both the reared arm and the reared leg back inwards. Repeat for 10 times.\n\n5) Switch to the other side.";
                break;
            case 41:
                description = "1) Stand straight. Grasp dumbbells on both sides.\n\n2) Step forward and descend your body down until your front thigh is parallel to the floor.\n\n3) Flex the knee and the hip of the leg until the knee almost contacts the floor.\n\n4) Extend the hip and knee of the leg to get back to standing position. Repeat.";
                break;
            case 42:
                description = "1) Stand with a shoulder width. Grasp dumbbells in both hands.\n\n2) Lower dumbbells towards the sides of feet by bending hips, keeping the knees straight.\n\n3) Bend waist until the dumbbells reach the feet.\n\n4) Lift the dumbbells by extending hips and waist until standing upright.\n\n5) Pull shoulders back slightly. Repeat.";
                break;
            case 43:
                description = "1) Put a chair or get a handrail before you.\n\n2) Put your toe and ball of foot on lower fraction of the platform with heel and arch extension.\n\n3) Place hands on the handrail for balance supporting.\n\n4) Lift the other leg to rear by bending the knee.\n\n5) Raise heel by extending ankle as high as possible. Lower the heel by bending the ankle until the calf is stretched.\n\n6) Repeat. Shift to the other leg.";
                break;
            case 44:
                description = "1) Do not practice it if you have lower back problem.\n\n2) Lie flat on the mat with lower back and head close to the floor.\n\n3) Lift both feet off the floor, keeping the ankles and knees together and the lower back pulled to the mat.\n\n4) Bend your knees towards your chest.\n\n5) Keep your abs contracted while your feet lift off the floor. Repeat.";
                break;
        }
        return description;
    }

    /**
     * Returns the full label paintExerciseMenu shows for poseId, untruncated, as the state 2
     * title; an unknown id gives an empty string.
     */
    private String getPoseName() {
        String name = "";
        switch (poseId) {
            case 1:
                name = "Dumbbell Triceps";
                break;
            case 2:
                name = "Dumbbell Row";
                break;
            case 3:
                name = "Rope Weight Lift";
                break;
            case 11:
                name = "Dumbbell Chest";
                break;
            case 12:
                name = "3/4  Press Up";
                break;
            case 13:
                name = "Wall Press Up";
                break;
            case 14:
                name = "Bent Over Pullover";
                break;
            case 21:
                name = "Standing Rotation";
                break;
            case 22:
                name = "Weight V Up";
                break;
            case 23:
                name = "Weighted Sit Up";
                break;
            case 24:
                name = "Bridging";
                break;
            case 31:
                name = "Buttocks Worked";
                break;
            case 32:
                name = "Dumbbell Squat";
                break;
            case 33:
                name = "Dumbbell Side Lunge";
                break;
            case 34:
                name = "Pushing Abduction";
                break;
            case 35:
                name = "Superman";
                break;
            case 41:
                name = "Dumbbell Lunge";
                break;
            case 42:
                name = "Dumbbell Straight";
                break;
            case 43:
                name = "Calf Raise";
                break;
            case 44:
                name = "Knees to Chest";
                break;
        }
        return name;
    }

    // Names longer than 14 characters scroll through a 14-character window while selected.
    private String getMarqueeText(String text, int id) {
        // A selected long name steps through text.length() - 13 start positions as scrollTick
        // grows; e.g. "Dumbbell Side Lunge" (19 characters) shows starts 0 to 5, and at start 5
        // the window ends on the last character. Unselected long names show their first 14
        // characters, and short names pass through whole.
        String marquee = null;
        int marqueeStart = 0;
        if (text.length() > 14) {
            if (id == poseId) {
                if (!marqueeDone) {
                    marqueeStart = scrollTick % (text.length() - 14 + 1);
                    marquee = text.substring(marqueeStart, marqueeStart + 14);
                    if (marqueeStart + 14 == text.length()) {
                        // Setting the flag while painting is what makes tick switch to counting
                        // down marqueeDelay.
                        marqueeDone = true;
                    }
                } else {
                    // While held, the window stays on the last 14 characters until tick clears the
                    // flag.
                    marquee = text.substring(text.length() - 14, text.length());
                }
            } else {
                marquee = text.substring(0, 14);
            }
        } else {
            marquee = text;
        }
        return marquee;
    }
}
