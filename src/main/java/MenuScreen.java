/**
 * Runs the front-end screens of the app from one object whose behaviour switches on the manager's
 * scene index: a timed splash (1), a blinking press-any-key prompt (2), a sliding main menu (3), a
 * vibration toggle (4) and two scrollable wrapped-text pages (5, 6). The manager calls loadItems
 * once after construction to fill menuItems for the current index; after that, update advances
 * timers and animations, paint draws the matching view, and onKeyPressed routes keys to a
 * per-scene handler. menuItems, scrollTop and tick are shared by these paths, and scrollTop means
 * the selected entry on the menu but the first visible line on text pages.
 */
public final class MenuScreen implements Scene {
    private ScreenManager screenManager;
    /**
     * Frame counter: counts up to leave the splash on scene 1, and cycles through 0–9 on scene 2
     * to blink the prompt.
     */
    private int tick = 0;
    private String[] menuItems;
    /**
     * Index into menuItems: the highlighted entry on the main menu and the confirm screen, or the
     * first line shown on text pages.
     */
    private int scrollTop;
    /**
     * Last pressed key code, or -9999 once it is released; update uses it to repeat a held key on
     * text pages.
     */
    private int pendingKey;
    /**
     * Updates left before the held key repeats; every press resets it to 5.
     */
    private int keyDelay;
    private int boxWidth = 240;
    private int boxHeight = 80;
    private int boxX = 0;
    private int boxY = 0;
    /**
     * Number of wrapped lines that fit in the text box, computed in loadItems from the font
     * height.
     */
    private int visibleItems;
    private int scrollStep = 5;
    /**
     * Vertical spacing in pixels between menu rows while the menu slides, animated from 0 up to 19
     * and back.
     */
    private int menuOffset;
    /**
     * Menu slide state: 0 closed, 1 opening, 2 open and accepting input, 3 closing.
     */
    private int menuState = 0;

    public MenuScreen(ScreenManager screenManager, Fonts fonts) {
        this.screenManager = screenManager;
    }

    public final void loadItems() {
        // Places the text box 18 pixels above the bottom of the 240-pixel screen: 240 - 80 - 18 =
        // 142.
        this.boxY = 240 - this.boxHeight - 18;
        // Each line takes the glyph height plus one pixel, and 4 pixels go to the border; with an
        // 11-pixel glyph, (80 - 4) / 12 = 6 lines.
        this.visibleItems = (this.boxHeight - 4) / (Fonts.labelFont.getGlyphHeight() + 1);
        switch (this.screenManager.getSceneIndex()) {
            case 3:
                // Order matters: drawList shows these top to bottom, and handleMainKey compares
                // the selected entry's text to choose the next scene.
                this.menuItems = new String[]{"Body Assessment", "Period Record", "Fitness", "Setting", "Instructions", "About"};
                return;
            case 4:
                // A single entry whose On/Off suffix reflects the saved setting;
                // handleVibrationKey edits this text and commits it only on exit.
                this.menuItems = new String[1];
                this.menuItems[0] = "Vibration";
                if (SoundEffects.isVibrationEnabled()) {
                    this.menuItems[0] += " On";
                    return;
                }
                this.menuItems[0] += " Off";
                return;
            case 5:
                // Wraps to boxWidth - 15 (225), which keeps text clear of the arrow column that
                // drawItems places 14 pixels from the right edge; each resulting string is one
                // scrollable line.
                this.menuItems = Fonts.labelFont.wrapText("INSTRUCTIONS\n\nInput your personal data for a health evaluation, after which you will get suggestions of the optimum weight you should aim for and your daily calorie intake level.\n\nBMI: Body Mass Index\nBEE: Basal Energy Expenditure\n\nYour menstruation dates can be recorded to understand the overall pattern and some useful tips will be given.\n\nAt Exercise for Fitness, there are exercise suggestions to help you tone up your arms, legs, chest, waist and hips.".toCharArray(), this.boxWidth - 15);
                return;
            case 6:
                this.menuItems = Fonts.labelFont.wrapText("ABOUT\n\nBrightside Apps\nFitness Bible: For Girls\nV.1.0.0\n\nProgram by Brightside Apps\n(c)Brightside Apps 2005.\nAll Rights Reserved.\nwww.brightsideapps.example".toCharArray(), this.boxWidth - 15);
                break;
        }
    }

    public final void refreshScreen() {
        // ScreenManager calls this before replacing the scene, so renderer images are cleared on
        // every scene change.
        this.screenManager.getRenderer().clearImages();
    }

    public final void update() {
        switch (this.screenManager.getSceneIndex()) {
            case 1:
                // Leaves the splash after 21 updates, when tick first exceeds 20.
                ++this.tick;
                if (this.tick > 20) {
                    this.screenManager.setScreen((byte) 2);
                    return;
                }
                break;
            case 2:
                ++this.tick;
                // Keeps tick in 0–9; paintPressAnyKey shows the text for ticks 0–6, so the text is
                // visible 7 of every 10 updates.
                this.tick %= 10;
                return;
            case 3:
                switch (this.menuState) {
                    case 1:
                        // Opening: with a step of 5 the offset goes 0, 5, 10, 15, then 20 would
                        // exceed 19, so it is clamped to 19 and the menu becomes open (state 2).
                        if (this.menuOffset + this.scrollStep > 19) {
                            this.menuOffset = 19;
                            this.menuState = 2;
                            return;
                        }
                        this.menuOffset += this.scrollStep;
                        return;
                    case 3:
                        // Closing mirrors opening: 19, 14, 9, 4, then -1 is clamped to 0 and the
                        // menu returns to closed (state 0).
                        if (this.menuOffset - this.scrollStep < 0) {
                            this.menuOffset = 0;
                            this.menuState = 0;
                            return;
                        }
                        this.menuOffset -= this.scrollStep;
                        return;
                    default:
                        return;
                }
            case 5:
            case 6:
                // Key repeat for text pages: keyDelay counts down from 5 while the key stays held,
                // and at zero onKeyPressed runs again and resets it to 5. A held key therefore
                // scrolls one line every 5 updates until onKeyReleased clears pendingKey, which
                // also stops the countdown through short-circuiting.
                if (this.pendingKey != -9999 && this.keyDelay > 0 && --this.keyDelay == 0) {
                    this.onKeyPressed(this.pendingKey);
                    return;
                }
                break;
        }
    }

    public final void paint(SpriteSheet spriteSheet) {
        switch (this.screenManager.getSceneIndex()) {
            case 1:
                this.paintSplash(spriteSheet);
                return;
            case 2:
                this.paintPressAnyKey(spriteSheet);
                return;
            case 3:
                this.paintMenu(spriteSheet);
                return;
            case 4:
                this.paintConfirm(spriteSheet);
                return;
            case 5:
                this.paintText(spriteSheet);
                return;
            case 6:
                this.paintAbout(spriteSheet);
                return;
        }
    }

    private void paintBackground(SpriteSheet spriteSheet) {
        spriteSheet.drawImage(1, 0, 0);
        spriteSheet.drawMirrored(1, spriteSheet.imageWidth(1), 0, 240 - spriteSheet.imageWidth(1), spriteSheet.imageHeight(1), -(240 - spriteSheet.imageWidth(1)), 0, 1);
        spriteSheet.drawMirroredImage(24, 120, 240 - spriteSheet.imageHeight(24), 1);
        spriteSheet.resetClip();
        // Right-aligns image 2 and rests it on the strip drawn from image 24, overlapping that
        // strip by one pixel.
        spriteSheet.drawImage(2, 240 - spriteSheet.imageWidth(2), 240 - spriteSheet.imageHeight(24) - spriteSheet.imageHeight(2) + 1);
        spriteSheet.drawImage(3, 10, 20);
    }

    private void paintSplash(SpriteSheet spriteSheet) {
        spriteSheet.setRgbColor(255, 255, 255);
        spriteSheet.fillRect(0, 0, 240, 240);
        // Shift binds looser than subtraction, so this centres the image: a 100-pixel-wide image
        // lands at (240 - 100) >> 1 = 70.
        spriteSheet.drawImage(0, 240 - spriteSheet.imageWidth(0) >> 1, 240 - spriteSheet.imageHeight(0) >> 1);
    }

    private void paintPressAnyKey(SpriteSheet spriteSheet) {
        this.paintBackground(spriteSheet);
        if (this.tick <= 6) {
            Fonts.bodyFont.drawAligned(spriteSheet, 120, 180, "Press Any Key", (byte) 1);
        }
    }

    private void paintMenu(SpriteSheet spriteSheet) {
        this.paintBackground(spriteSheet);
        switch (this.menuState) {
            // While closed, only the soft keys show; states 1–3 draw the list at the current
            // menuOffset so the slide is visible.
            case 0:
                this.drawSoftKeys(spriteSheet, "OPTIONS", "EXIT");
                return;
            case 1:
            case 2:
            case 3:
                // Stored in reverse of menuItems because drawList pairs row number items.length -
                // remaining with items[remaining - 1], so selecting index i highlights the row
                // showing menuItems[i].
                String[] items = new String[]{"About", "Instructions", "Setting", "Fitness", "Period Record", "Body Assessment"};
                this.drawList(spriteSheet, items, this.scrollTop);
                this.drawSoftKeys(spriteSheet, "SELECT", "BACK");
                return;
        }
    }

    private void paintConfirm(SpriteSheet spriteSheet) {
        this.paintBackground(spriteSheet);
        spriteSheet.setColor(13566084);
        spriteSheet.fillRect(0, 174, 240, 48);
        spriteSheet.setColor(0xFFFFFF);
        spriteSheet.fillRect(2, 176, 236, 44);
        // Centres the label vertically in the white area: 198 is the middle of the box spanning
        // 174 to 222.
        Fonts.labelFont.drawAligned(spriteSheet, 120, 198 - Fonts.labelFont.getGlyphHeight() / 2, this.menuItems[this.scrollTop], (byte) 1);
        this.drawSoftKeys(spriteSheet, "SELECT", "CONFIRM");
    }

    private void paintText(SpriteSheet spriteSheet) {
        this.paintBackground(spriteSheet);
        this.drawFrame(spriteSheet, this.boxX, this.boxY, this.boxWidth, this.boxHeight);
        this.drawItems(spriteSheet, this.boxX, this.boxY, this.boxWidth, this.boxHeight);
        this.drawSoftKeys(spriteSheet, null, "BACK");
    }

    private void paintAbout(SpriteSheet spriteSheet) {
        this.paintText(spriteSheet);
    }

    private void drawItems(SpriteSheet spriteSheet, int x, int y, int width, int height) {
        // Draws at most visibleItems lines starting at scrollTop and stops early at the end of the
        // text; each line sits glyph height plus one pixel below the previous one.
        for (int i = this.scrollTop; i < this.scrollTop + this.visibleItems && i < this.menuItems.length; ++i) {
            Fonts.labelFont.drawString(spriteSheet, x + 4, y + 6 + (i - this.scrollTop) * (Fonts.labelFont.getGlyphHeight() + 1), this.menuItems[i]);
        }
        // An up arrow shows whenever lines are hidden above.
        if (this.scrollTop != 0) {
            spriteSheet.drawFrame(27, x + width - 14, y + 6, 9, 9, 0, 0);
        }
        // A down arrow shows until scrollTop reaches length - visibleItems, the same bound
        // handleScrollKey stops at.
        if (this.scrollTop != this.menuItems.length - this.visibleItems) {
            spriteSheet.drawFrame(27, x + width - 14, y + height - 14, 9, 9, -9, 0);
        }
    }

    private void drawFrame(SpriteSheet spriteSheet, int x, int y, int width, int height) {
        // The nested fills leave a 2-pixel coloured border around a white interior.
        spriteSheet.setColor(13566084);
        spriteSheet.fillRect(x, y, width, height);
        spriteSheet.setColor(13566084);
        spriteSheet.fillRect(x + 1, y + 1, width - 2, height - 2);
        spriteSheet.setColor(0xFFFFFF);
        spriteSheet.fillRect(x + 2, y + 2, width - 4, height - 4);
    }

    private void drawSoftKeys(SpriteSheet spriteSheet, String leftLabel, String rightLabel) {
        // A null label leaves that side blank; labels are centred at x 47 and x 193 near the
        // bottom edge.
        if (leftLabel != null) {
            Fonts.headingFont.drawAligned(spriteSheet, 47, 227, leftLabel, (byte) 1);
        }
        if (rightLabel != null) {
            Fonts.headingFont.drawAligned(spriteSheet, 193, 227, rightLabel, (byte) 1);
        }
    }

    private void drawList(SpriteSheet spriteSheet, String[] items, int selected) {
        int remaining = items.length;
        while (remaining > 0) {
            // Rows are drawn from the top down as remaining counts from items.length to 1, with
            // row y at 222 - menuOffset * remaining; fully open (offset 19), six rows sit at 108,
            // 127, …, 203. The highlighted row uses one cell of sprite 23 and the other rows use
            // another.
            if (selected == items.length - remaining) {
                spriteSheet.drawFrame(23, 0, 222 - this.menuOffset * remaining, 140, 19, 0, 0);
            } else {
                spriteSheet.drawFrame(23, 0, 222 - this.menuOffset * remaining, 140, 19, 0, -19);
            }
            Fonts.smallFont.drawString(spriteSheet, 8, 224 - this.menuOffset * remaining, items[remaining - 1]);
            --remaining;
        }
        // Drawn after the rows so this strip paints over any row still at or below y 222.
        spriteSheet.drawImage(24, 0, 222);
        spriteSheet.drawMirroredImage(24, 120, 222, 1);
    }

    public final void onKeyReleased(int keyCode) {
        // Marks that no key is held, which stops the repeat in update.
        this.pendingKey = -9999;
    }

    public final void onKeyPressed(int keyCode) {
        // Recorded before dispatch so that update can replay this key on text pages.
        this.pendingKey = keyCode;
        this.keyDelay = 5;
        switch (this.screenManager.getSceneIndex()) {
            case 2:
                // Any key leaves the prompt for the main menu.
                this.screenManager.setScreen((byte) 3);
                return;
            case 3:
                this.handleMainKey(keyCode);
                return;
            case 4:
                this.handleVibrationKey(keyCode);
                return;
            case 5:
            case 6:
                this.handleScrollKey(keyCode);
                return;
        }
    }

    private void handleMainKey(int keyCode) {
        switch (keyCode) {
            case 20:
            case 21:
            case 53: {
                // The first select press starts the opening slide; selection acts only once the
                // menu is fully open, so presses during states 1 and 3 are ignored.
                if (this.menuState == 0) {
                    this.menuState = 1;
                    return;
                }
                if (this.menuState != 2) return;
                // Chooses the next scene by the entry's text, so these strings must match those
                // set in loadItems.
                String item = this.menuItems[this.scrollTop];
                if (item.equals("Setting")) {
                    this.screenManager.setScreen((byte) 4);
                } else if (item.equals("Instructions")) {
                    this.screenManager.setScreen((byte) 5);
                } else if (item.equals("About")) {
                    this.screenManager.setScreen((byte) 6);
                } else if (item.equals("Body Assessment")) {
                    this.screenManager.setScreen((byte) 10);
                } else if (item.equals("Period Record")) {
                    this.screenManager.setScreen((byte) 8);
                } else if (item.equals("Fitness")) {
                    this.screenManager.setScreen((byte) 9);
                }
                this.menuOffset = 0;
                this.menuState = 0;
                return;
            }
            case 6:
            case 56: {
                if (this.menuState != 2) return;
                // Moving down past the last entry wraps to the first.
                if (++this.scrollTop <= this.menuItems.length - 1) return;
                this.scrollTop = 0;
                return;
            }
            case 1:
            case 50: {
                if (this.menuState != 2) return;
                // Moving up past the first entry wraps to the last.
                if (--this.scrollTop >= 0) return;
                this.scrollTop = this.menuItems.length - 1;
                return;
            }
            case 22: {
                // Key 22 closes an open menu and resets the selection to the top; from the closed
                // menu it stops the manager, and mid-slide it does nothing.
                if (this.menuState == 2) {
                    this.menuState = 3;
                    this.scrollTop = 0;
                    return;
                }
                if (this.menuState != 0) return;
                this.screenManager.stop();
                return;
            }
        }
    }

    private void handleVibrationKey(int keyCode) {
        switch (keyCode) {
            case 20:
            case 21:
            case 53: {
                // Toggles only the label, and switching it on calls vibrate once.
                if (this.menuItems[0].endsWith(" Off")) {
                    this.menuItems[0] = "Vibration On";
                    SoundEffects.vibrate();
                    return;
                }
                this.menuItems[0] = "Vibration Off";
                return;
            }
            case 22: {
                // Saves on leaving: the setting is written only when the label disagrees with it,
                // and then the main menu is restored.
                boolean vibrationEnabled = SoundEffects.isVibrationEnabled();
                if (!vibrationEnabled && this.menuItems[0].endsWith(" On")) {
                    SoundEffects.setVibrationEnabled(true);
                } else if (vibrationEnabled && this.menuItems[0].endsWith(" Off")) {
                    SoundEffects.setVibrationEnabled(false);
                }
                this.screenManager.setScreen((byte) 3);
                return;
            }
        }
    }

    private void handleScrollKey(int keyCode) {
        switch (keyCode) {
            case 6:
            case 56: {
                // Stops at the last full page, so the box never scrolls past the final line.
                if (this.scrollTop >= this.menuItems.length - this.visibleItems) return;
                ++this.scrollTop;
                return;
            }
            case 1:
            case 50: {
                // Stops at the first line.
                if (this.scrollTop <= 0) return;
                --this.scrollTop;
                return;
            }
            case 22: {
                this.screenManager.setScreen((byte) 3);
                return;
            }
        }
    }
}
