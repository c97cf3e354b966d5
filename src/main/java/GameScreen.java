/*
 * Abstract full-screen canvas that runs its own game loop on a separate thread and forwards
 * painting, key events and updates to scenes[currentScene]. start launches the loop and makes the
 * canvas current; the loop updates and repaints until stop sets stopped, then ends the MIDlet.
 * paint, the key handlers and tickScenes are synchronized on the canvas, so a key event never runs
 * during an update or a paint. The scene draws in a 240 by 240 area that setFullScreen centres on
 * the display, and paint fills the border around it.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public abstract class GameScreen extends Canvas implements Runnable 
{
    protected byte currentScene;
    protected Scene[] scenes;

    private SpriteSheet renderer;
    private static Random random;
    private int frameInterval;
    private MIDlet midlet;
    
    protected boolean stopped;
    protected boolean paused;
    protected boolean resumed;
    
    private boolean fullScreen;
    private int frameSkip;
    
    protected static final Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    private int offsetX;
    private int offsetY;
    private int borderColor;
    private Image topImage, bottomImage;
    
    public GameScreen(MIDlet midlet, short maxSprites, short maxSounds)
    {
    	this.topImage = null;
    	this.bottomImage = null;
    	this.frameInterval = 100;
        this.fullScreen = true;
        this.midlet = midlet;
        this.setFullScreenMode(true);
        this.renderer = new SpriteSheet(maxSprites);
        new SoundEffects(maxSounds, Display.getDisplay(this.midlet));
        this.loadImages();
    }
    
    /**
     * A missing or unreadable image leaves its field null, and paint then fills that band with the
     * border colour instead.
     */
    private void loadImages()
    {
        try
        {
            this.topImage = Image.createImage("/t.png");
        }
        catch (Exception dummy)
        {
        }
        
        try
        {
            this.bottomImage = Image.createImage("/b.png");
        }
        catch (Exception dummy)
        {
        }
    }
    
    public final void start()
    {
        new Thread(this).start();
        Display.getDisplay(this.midlet).setCurrent(this);
    }
    
    protected final synchronized void paint(final Graphics g)
    {
        g.setFont(GameScreen.font);
        this.renderer.setGraphics(g);
        this.renderer.translate(this.offsetX, this.offsetY);
        this.scenes[this.currentScene].paint(this.renderer);
        
        // The translation is undone and the clip widened to the whole canvas so the border bands
        // can be drawn outside the 240-pixel area.
        if (this.offsetY > 0 || this.offsetX > 0)
        {
            this.renderer.translate(-this.offsetX, -this.offsetY);
            this.renderer.setClip(0, 0, this.getWidth(), this.getHeight());
            this.renderer.setColor(this.borderColor);
        }
        
        if (this.offsetY > 0)
        {
            if (this.topImage != null)
            {
                g.drawImage(this.topImage, 0, this.offsetY, Graphics.BOTTOM | Graphics.LEFT);
            }
            else
            {
                this.renderer.fillRect(0, 0, this.getWidth(), this.offsetY);
            }
            if (this.bottomImage != null)
            {
                g.drawImage(this.bottomImage, 0, 240 + this.offsetY, Graphics.TOP | Graphics.LEFT);
            }
            else
            {
                // The extra row covers an odd leftover: a height of 321 gives offsetY 40, so the
                // band starting at row 280 needs 41 rows.
                this.renderer.fillRect(0, 240 + this.offsetY, this.getWidth(),  this.offsetY + 1);
            }
        }
        
        if (this.offsetX > 0)
        {
            this.renderer.fillRect(0, this.offsetY, this.offsetX, 240);
            this.renderer.fillRect(this.offsetX + 240, this.offsetY, this.offsetX + 1, 240);
        }
    }
    
    protected final synchronized void keyReleased(final int key)
    {
        // Negative key codes are passed on as their absolute value, so a scene receives -1 as 1.
        this.scenes[this.currentScene].onKeyReleased((key < 0) ? (-key) : key);
    }
    
    protected final synchronized void keyPressed(final int key)
    {
        this.scenes[this.currentScene].onKeyPressed((key < 0) ? (-key) : key);
    }
    
    protected final synchronized void tickScenes()
    {
        this.scenes[this.currentScene].update();
    }
    
    public final void run()
    {
        while (!this.stopped)
        {
            // Each pass runs frameSkip + 1 updates but one repaint, and lasts at least
            // frameInterval times that count: interval 100 with frameSkip 1 means two updates and
            // one repaint per pass of at least 200 ms.
            final int minDelay = this.frameInterval * (this.frameSkip + 1);
            final long currTime = System.currentTimeMillis();
            
            if (!this.paused)
            {
                if (this.resumed)
                {
                    this.resumed = false;
                }
                
                for (int i = 0; i <= this.frameSkip; ++i)
                {
                    this.tickScenes();
                }      
                this.repaint();
                this.serviceRepaints();
            }
            
            final long timeSpent = System.currentTimeMillis() - currTime;
            if (timeSpent < minDelay)
            {
                try
                {
                    Thread.sleep(minDelay - timeSpent);
                }
                catch (Exception ex) 
                {
                }
            }
        }
        this.midlet.notifyDestroyed();
    }
    
    public final SpriteSheet getRenderer()
    {
        return this.renderer;
    }
    
    public final int getSceneIndex()
    {
        return this.currentScene;
    }
    
    // returns a value from 0 to max - 1
    public static final int randomInt(final int max)
    {
        // A remainder modulo max + 1 is drawn until it is non-zero, then reduced by one; for max 3
        // the remainders 1 to 3 become 0 to 2.
        if (GameScreen.random == null)
        {
            GameScreen.random = new Random(System.currentTimeMillis());
        }
        int temp;
        while ((temp = Math.abs(GameScreen.random.nextInt()) % (max + 1)) == 0);
        return temp - 1;
    }
    
    public final void stop()
    {
        this.stopped = true;
    }
    
    protected final void hideNotify()
    {
        this.paused = true;
    }
    
    protected final void showNotify()
    {
        // Returning from a pause only clears paused and sets resumed; the offsets are recomputed
        // only when the canvas is shown while not paused, such as the first time.
        if (this.paused)
        {
            this.paused = false;
            this.resumed = true;
            return;
        }
        this.setFullScreen(this.fullScreen, this.borderColor);
    }
    
    public final void setFullScreen(final boolean fullScreen, final int borderColor)
    {
        if ((this.fullScreen = fullScreen))
        {
            // The shift binds after the subtraction, so this is (width - 240) / 2 rounded down: a
            // width of 320 gives offsetX 40. A display narrower than 240 gives a negative offset,
            // and paint then draws no side bands.
            this.offsetX = this.getWidth() - 240 >> 1;
            this.offsetY = this.getHeight() - 240 >> 1;
            this.borderColor = borderColor;
            return;
        }
        this.offsetX = (this.offsetY = 0);
    }
}
