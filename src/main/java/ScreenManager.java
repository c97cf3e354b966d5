/*
 * Owns the array of scenes and switches between them by index: each switch lets the current scene
 * clear its images, drops it, builds a new scene for the target index and loads its items. Indices
 * 0–6 get a MenuScreen and indices 7–10 get a FitnessScreen.
 */
import javax.microedition.midlet.MIDlet;

public final class ScreenManager extends GameScreen {
    private Fonts fonts;
    private byte currentScreen = 0;

    public ScreenManager(MIDlet midlet, byte screen, short maxSprites, short maxSounds) {
        super(midlet, maxSprites, maxSounds);
        this.fonts = new Fonts();
        // Sized for scene indices 0–10; setScreen with any other index fails on the array access.
        this.scenes = new Scene[11];
        this.setScreen(screen);
    }

    public final synchronized void setScreen(byte screen) {
        if (this.scenes[this.currentScene] != null) {
            this.scenes[this.currentScene].refreshScreen();
        }
        if (this.currentScreen != 1) {
            this.scenes[this.currentScene] = null;
        }
        this.currentScene = screen;
        if (this.currentScreen != 2) {
            switch (screen) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6: {
                    this.scenes[screen] = new MenuScreen(this, this.fonts);
                    break;
                }
                case 7:
                case 8:
                case 9:
                case 10: {
                    this.scenes[screen] = new FitnessScreen(this, this.fonts);
                    break;
                }
            }
        }
        this.scenes[screen].loadItems();
    }
}
