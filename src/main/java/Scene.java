/**
 * Calls a scene must implement: loading items, refreshing, updating, painting, and key presses and
 * releases.
 */
public interface Scene {
    void loadItems();

    void refreshScreen();

    void update();

    void paint(SpriteSheet spriteSheet);

    void onKeyPressed(int keyCode);

    void onKeyReleased(int keyCode);
}
