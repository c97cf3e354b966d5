/*
 * Checks that SELECT turns vibration from On to Off, and that Off is read back on two more starts
 * that use on-disk record stores. Deleting the stores first makes the first start show the default
 * On.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingTest {
    @Test
    public void vibrationOffIsKeptOverThreeStarts() throws Exception {
        Phone.deleteStores();
        Phone phone = Phone.start("--rms", "file").toMainMenu().open(Phone.SETTING);
        assertEquals("Vibration On", setting(phone));
        phone.press(Phone.SELECT);
        assertEquals("Vibration Off", setting(phone));
        phone.press(Phone.SOFT_RIGHT).waitForScene(3);
        for (int start = 2; start <= 3; start++) {
            phone = Phone.start("--rms", "file").toMainMenu().open(Phone.SETTING);
            assertEquals("Vibration Off", setting(phone));
        }
    }

    /**
     * The setting's label is the first item of the setting scene.
     */
    private static String setting(Phone phone) {
        return ((String[]) Phone.get(phone.current(), "menuItems"))[0];
    }
}
