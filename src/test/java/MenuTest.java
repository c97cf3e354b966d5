/*
 * Checks the main menu flow: the splash in scene 1, "Press Any Key" in scene 2, then the menu in
 * scene 3. It also checks the options list, which counts as open once menuState reaches 2, the
 * scrolling Instructions and About texts, and that Exit ends the MIDlet. Most tests end by
 * asserting that the emulator printed nothing on the error stream.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuTest {
    @Test
    public void startsWithTheSplashThenPressAnyKeyThenTheMainMenu() throws Exception {
        Phone phone = Phone.start();
        assertEquals(1, phone.scene());
        phone.toMainMenu();
        assertEquals("", phone.failures());
    }

    @Test
    public void optionsSlidesTheListOpenWhereUpAndDownWrapSelectOpensAndBackCloses() throws Exception {
        Phone phone = Phone.start().toMainMenu();
        Object menu = phone.current();
        phone.press(Phone.SOFT_LEFT);
        Phone.waitFor(() -> Phone.number(menu, "menuState") == 2, "the list to open");
        // UP on the first item wraps to the last item, "About", and the following DOWN wraps back
        // to index 0.
        phone.press(Phone.UP);
        assertEquals("About", ((String[]) Phone.get(menu, "menuItems"))[Phone.number(menu, "scrollTop")]);
        phone.press(Phone.DOWN);
        assertEquals(0, Phone.number(menu, "scrollTop"));
        // SOFT_RIGHT closes the list while the scene stays 3.
        phone.press(Phone.SOFT_RIGHT);
        Phone.waitFor(() -> Phone.number(menu, "menuState") == 0, "the list to close");
        assertEquals(3, phone.scene());
        // Opening an item afterwards shows that the closed menu still takes OPTIONS.
        phone.open(Phone.INSTRUCTIONS);
        assertEquals("", phone.failures());
    }

    @Test
    public void instructionsAndAboutScrollAndGoBackToTheMenu() throws Exception {
        Phone phone = Phone.start().toMainMenu().open(Phone.INSTRUCTIONS);
        Object text = phone.current();
        // Item 0 is the padded heading, so it is trimmed before comparing.
        assertEquals("INSTRUCTIONS", ((String[]) Phone.get(text, "menuItems"))[0].trim());
        phone.press(Phone.DOWN, Phone.DOWN);
        assertEquals(2, Phone.number(text, "scrollTop"));
        phone.press(Phone.UP);
        assertEquals(1, Phone.number(text, "scrollTop"));
        phone.press(Phone.SOFT_RIGHT).waitForScene(3);
        phone.open(Phone.ABOUT);
        Object about = phone.current();
        assertEquals("ABOUT", ((String[]) Phone.get(about, "menuItems"))[0].trim());
        String[] lines = (String[]) Phone.get(about, "menuItems");
        // last is the largest scrollTop; for example, 20 lines with 8 visible give 12.
        int last = lines.length - Phone.number(about, "visibleItems");
        // This presses DOWN last + 1 times, one press more than needed, so the assertion checks
        // that scrolling stops at last instead of going further or wrapping.
        for (int i = 0; i <= last; i++) {
            phone.press(Phone.DOWN);
        }
        assertEquals(last, Phone.number(about, "scrollTop"));
        phone.press(Phone.SOFT_RIGHT).waitForScene(3);
        assertEquals("", phone.failures());
    }

    @Test
    public void exitOnTheClosedMenuEndsTheMidlet() throws Exception {
        Phone phone = Phone.start().toMainMenu();
        // SOFT_RIGHT on the closed menu is Exit; running() turns false once the emulator's current
        // MIDlet access is no longer this phone's.
        phone.press(Phone.SOFT_RIGHT);
        Phone.waitFor(() -> !phone.running(), "the MIDlet to end");
    }
}
