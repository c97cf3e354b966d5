/*
 * Drives the body assessment screen in the emulated phone through Phone. It types digits with the
 * keys and reads the screen's fields by reflection. One test enters age, height and weight and
 * checks the three computed texts. The other checks which digits the screen keeps when a typed
 * digit is not taken as it is.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BodyAssessmentTest {
    @Test
    public void personalDataGiveBmiOptimumWeightAndEnergy() throws Exception {
        Phone phone = Phone.start().toMainMenu().open(Phone.BODY_ASSESSMENT);
        Object assessment = Phone.get(phone.current(), "healthAssessment");
        // The cursor should be on index 2 after two RIGHT presses, and the two LEFT presses bring
        // it back so that typing fills each field from its first digit.
        phone.press(Phone.RIGHT, Phone.RIGHT);
        assertEquals(2, Phone.number(assessment, "ageCursor"));
        phone.press(Phone.LEFT, Phone.LEFT);
        // Age 030, height 165 and weight 060, with DOWN moving to the next field between groups.
        phone.press('0', '3', '0', Phone.DOWN, '1', '6', '5', Phone.DOWN, '0', '6', '0');
        phone.press(Phone.SOFT_LEFT);
        assertEquals(1, Phone.number(assessment, "state"));
        // 60 / (1.65 × 1.65) ≈ 22.038, so the expected "22.03" shows the value cut to two decimals
        // rather than rounded.
        assertEquals("22.03/Normal", Phone.get(assessment, "bmiText"));
        assertEquals("57.0", Phone.get(assessment, "optimumText"));
        assertEquals("1387.0", Phone.get(assessment, "beeText"));
        // SOFT_RIGHT from the result view returns to state 0, and a second SOFT_RIGHT leaves for
        // scene 3, the main menu.
        phone.press(Phone.SOFT_RIGHT);
        assertEquals(0, Phone.number(assessment, "state"));
        phone.press(Phone.SOFT_RIGHT).waitForScene(3);
        assertEquals("", phone.failures());
    }

    @Test
    public void valuesOutOfRangeSnapBack() throws Exception {
        Phone phone = Phone.start().toMainMenu().open(Phone.BODY_ASSESSMENT);
        Object assessment = Phone.get(phone.current(), "healthAssessment");
        // On a fresh screen '9' goes into the first age digit, yet the expected digits are 1, 1,
        // 0.
        phone.press('9');
        assertArrayEquals(new int[] {1, 1, 0}, (int[]) Phone.get(assessment, "ageDigits"));
        phone.press(Phone.DOWN, '0', '0');
        assertArrayEquals(new int[] {0, 9, 0}, (int[]) Phone.get(assessment, "heightDigits"));
        phone.press(Phone.DOWN, '3');
        assertArrayEquals(new int[] {2, 4, 5}, (int[]) Phone.get(assessment, "weightDigits"));
    }
}
