import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the real GameMidlet in MicroEmulator's Headless and presses the phone's keys (Motorola codes). */
final class Phone {
    static final int UP = 1, LEFT = 2, RIGHT = 5, DOWN = 6, SELECT = 20, SOFT_LEFT = 21, SOFT_RIGHT = 22;
    /** The main menu's items, in order, and the screens they open. */
    static final int BODY_ASSESSMENT = 0, PERIOD_RECORD = 1, FITNESS = 2, SETTING = 3, INSTRUCTIONS = 4, ABOUT = 5;
    /**
     * This is indexed by the item constants above, so its order must follow them. For example,
     * PERIOD_RECORD opens scene 8.
     */
    private static final int[] ITEM_SCREENS = {10, 8, 9, 4, 5, 6};

    /** What the emulator prints on the error stream, where it reports what the MIDlet throws. */
    private static final ByteArrayOutputStream ERRORS = new ByteArrayOutputStream();

    static {
        final PrintStream err = System.err;
        // Every byte still goes to the real error stream and is also copied into ERRORS. This is
        // installed once per JVM, so every start of the emulator reports here.
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) {
                err.write(b);
                // The emulator writes from its own threads while tests read and reset, hence the
                // lock.
                synchronized (ERRORS) {
                    ERRORS.write(b);
                }
            }
        }, true));
    }

    private final DisplayAccess display;
    private final MIDletAccess access;

    private Phone(MIDletAccess access) {
        this.access = access;
        this.display = access.getDisplayAccess();
    }

    /** Starts the MIDlet (record stores in memory unless the arguments say --rms file) and waits for its screen. */
    static Phone start(String... arguments) throws Exception {
        // The previous access is kept so a MIDlet left over from an earlier start is not taken for
        // the new one.
        final MIDletAccess before = MIDletBridge.getMIDletAccess();
        final String[] all = new String[arguments.length + 1];
        System.arraycopy(arguments, 0, all, 0, arguments.length);
        // The MIDlet class name goes last, after the emulator options.
        all[arguments.length] = "GameMidlet";
        synchronized (ERRORS) {
            // Clearing here makes failures() report only this start.
            ERRORS.reset();
        }
        Thread thread = new Thread(() -> Headless.main(all));
        // As a daemon thread, the emulator does not keep the JVM alive after the tests end.
        thread.setDaemon(true);
        thread.start();
        // This polls up to 200 × 50 ms = 10 s. It accepts only a new access whose current screen
        // is ScreenManager.
        for (int i = 0; i < 200; i++) {
            MIDletAccess access = MIDletBridge.getMIDletAccess();
            if (access != null && access != before && access.getDisplayAccess() != null
                    && access.getDisplayAccess().getCurrent() != null
                    && access.getDisplayAccess().getCurrent().getClass().getName().equals("ScreenManager")) {
                return new Phone(access);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("GameMidlet did not start");
    }

    /** Removes the record stores that --rms file keeps under user.home. */
    static void deleteStores() {
        delete(new File(System.getProperty("user.home"), ".microemulator"));
    }

    private static void delete(File file) {
        // Children are removed first because File.delete removes only empty directories. listFiles
        // gives null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    /** Presses and releases each key, giving the phone time to handle it. */
    Phone press(int... keys) throws InterruptedException {
        for (int key : keys) {
            this.display.keyPressed(key);
            this.display.keyReleased(key);
            // The 150 ms after each key gives the MIDlet's threads time to act before the caller
            // reads its fields.
            Thread.sleep(150);
        }
        return this;
    }

    /** From the splash, through "Press Any Key", to the main menu. */
    Phone toMainMenu() throws InterruptedException {
        waitForScene(2);
        press(SELECT);
        waitForScene(3);
        return this;
    }

    /** On the closed main menu: OPTIONS, down to the item, SELECT; waits for its screen. */
    Phone open(int item) throws InterruptedException {
        press(SOFT_LEFT);
        // The list slides open, so DOWN is sent only once menuState is 2.
        waitFor(() -> ((Number) get(current(), "menuState")).intValue() == 2, "the menu to open");
        for (int i = 0; i < item; i++) {
            press(DOWN);
        }
        press(SELECT);
        waitForScene(ITEM_SCREENS[item]);
        return this;
    }

    Object screen() {
        return this.display.getCurrent();
    }

    int scene() {
        return ((Number) get(screen(), "currentScene")).intValue();
    }

    /** The Scene of the current screen. */
    Object current() {
        // The current Scene is the screen's scenes entry at currentScene.
        return ((Object[]) get(screen(), "scenes"))[scene()];
    }

    /** Whether the emulator still runs this MIDlet. */
    boolean running() {
        // When the MIDlet ends, the bridge's access changes or becomes null.
        return MIDletBridge.getMIDletAccess() == this.access;
    }

    void waitForScene(int scene) throws InterruptedException {
        waitFor(() -> scene() == scene, "screen " + scene);
    }

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // This waits up to 100 × 50 ms = 5 s. The check is repeated after the loop so a condition
        // that turns true during the last sleep still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("waited in vain for " + what);
        }
    }

    /** What the MIDlet threw since it started, as the emulator printed it. */
    String failures() {
        synchronized (ERRORS) {
            return ERRORS.toString();
        }
    }

    /** Reads a field, or a dotted path of fields, of a MIDlet object by reflection. */
    static Object get(Object target, String path) {
        // split takes a regular expression, so the dot is escaped to split on a literal dot.
        for (String name : path.split("\\.")) {
            target = field(target, name);
        }
        return target;
    }

    static int number(Object target, String path) {
        return ((Number) get(target, path)).intValue();
    }

    private static Object field(Object target, String name) {
        // getDeclaredField sees only a class's own fields, so the superclasses are walked too. The
        // nearest match wins.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // This lets private fields of the MIDlet be read.
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + target.getClass());
    }
}
