/**
 * Routes scene calls to one of three sub-screens picked by the screen manager's scene index: 8
 * selects PeriodScreen, 9 ExerciseScreen and 10 HealthAssessment. loadItems builds only the
 * sub-screen for the current index, passing it the manager, this scene and a byte value; update,
 * paint and onKeyPressed then forward to that same sub-screen. For any other index each switch
 * returns without doing anything.
 */
public final class FitnessScreen implements Scene {
    private ScreenManager screenManager;
    private PeriodScreen periodScreen;
    private ExerciseScreen exerciseScreen;
    private HealthAssessment healthAssessment;

    public FitnessScreen(ScreenManager screenManager, Fonts fonts) {
        this.screenManager = screenManager;
    }

    /**
     * Each call replaces the stored sub-screen for the current index with a new instance; the
     * other two fields keep whatever they held before.
     */
    public final void loadItems() {
        switch (this.screenManager.getSceneIndex()) {
            case 8:
                this.periodScreen = new PeriodScreen(this.screenManager, this, (byte) 0);
                return;
            case 9:
                this.exerciseScreen = new ExerciseScreen(this.screenManager, this, (byte) 4);
                return;
            case 10:
                this.healthAssessment = new HealthAssessment(this.screenManager, this, (byte) 0);
                return;
        }
    }

    /**
     * Only clears the renderer's images; the sub-screens are left as they are.
     */
    public final void refreshScreen() {
        this.screenManager.getRenderer().clearImages();
    }

    /**
     * The current index must be one that loadItems has already handled, since the sub-screen
     * fields start unset and only loadItems assigns them.
     */
    public final void update() {
        switch (this.screenManager.getSceneIndex()) {
            case 8:
                this.periodScreen.tick();
                return;
            case 9:
                this.exerciseScreen.tick();
                return;
            case 10:
                this.healthAssessment.update();
                return;
        }
    }

    public final void paint(SpriteSheet spriteSheet) {
        switch (this.screenManager.getSceneIndex()) {
            case 8:
                this.periodScreen.paint(spriteSheet);
                return;
            case 9:
                this.exerciseScreen.paint(spriteSheet);
                return;
            case 10:
                this.healthAssessment.render(spriteSheet);
                return;
        }
    }

    public final void onKeyReleased(int keyCode) {
    }

    public final void onKeyPressed(int keyCode) {
        switch (this.screenManager.getSceneIndex()) {
            case 8:
                this.periodScreen.handleKey(keyCode);
                return;
            case 9:
                this.exerciseScreen.handleKey(keyCode);
                return;
            case 10:
                this.healthAssessment.handleKey(keyCode);
                return;
        }
    }
}
