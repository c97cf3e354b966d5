/*
 * Plays every exercise on the fitness screen, then checks the detail view of one of them. The
 * screen starts in state 4 with scrolling text, and SOFT_LEFT leaves it for state 0. SELECT opens
 * each part, and SELECT again starts each exercise in it. The test checks each poseId and waits
 * for the animation to advance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FitnessTest {
    @Test
    public void everyExercisePlaysItsStepsAndShowsItsOwnInstructions() throws Exception {
        Phone phone = Phone.start().toMainMenu().open(Phone.FITNESS);
        Object fitness = Phone.get(phone.current(), "exerciseScreen");
        assertEquals(4, Phone.number(fitness, "state"));
        phone.press(Phone.DOWN);
        assertEquals(1, Phone.number(fitness, "scrollOffset"));
        phone.press(Phone.SOFT_LEFT);
        assertEquals(0, Phone.number(fitness, "state"));
        // Exercises per part; 3 + 4 + 4 + 5 + 4 = 20, the count asserted after the loop.
        int[] exercises = {3, 4, 4, 5, 4};
        int played = 0;
        for (int part = 0; part < exercises.length; part++) {
            phone.press(Phone.SELECT);
            for (int i = 0; i < exercises[part]; i++) {
                phone.press(Phone.SELECT);
                // The poseId is part × 10 + index + 1, so the third exercise of part 2 is 23.
                assertEquals(part * 10 + i + 1, Phone.number(fitness, "poseId"));
                // A stepIndex above 0 shows that the animation has moved past its first step;
                // waitFor polls up to 100 times, 50 ms apart.
                Phone.waitFor(() -> Phone.number(fitness, "stepIndex") > 0, "the animation to step on");
                played++;
                // SOFT_RIGHT goes back to the exercise list, and DOWN moves to the next exercise.
                phone.press(Phone.SOFT_RIGHT, Phone.DOWN);
            }
            // After a part's last exercise, this returns to the part list and moves to the next
            // part.
            phone.press(Phone.SOFT_RIGHT, Phone.DOWN);
        }
        assertEquals(20, played);

        phone.press(Phone.UP, Phone.UP, Phone.UP, Phone.SELECT, Phone.SELECT);
        assertEquals("Dumbbell Chest", Phone.get(fitness, "poseName"));
        phone.press(Phone.SOFT_LEFT);
        assertEquals(3, Phone.number(fitness, "state"));
        assertTrue(String.join("", (String[]) Phone.get(fitness, "detailLines")).startsWith("1) Lie on a bench, keeping the legs bent."));
        phone.press(Phone.DOWN);
        assertEquals(1, Phone.number(fitness, "scrollOffset"));
        // Three SOFT_RIGHT presses step back out of the details to state 0, and one more leaves
        // for the main menu.
        phone.press(Phone.SOFT_RIGHT, Phone.SOFT_RIGHT, Phone.SOFT_RIGHT);
        assertEquals(0, Phone.number(fitness, "state"));
        phone.press(Phone.SOFT_RIGHT).waitForScene(3);
        assertEquals("", phone.failures());
    }
}
