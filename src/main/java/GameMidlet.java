/*
 * Creates and starts one ScreenManager on the first startApp call; the static flag keeps later
 * resumes from building a second one, and pausing or destroying does nothing.
 */
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet
{
    private static boolean started;
    
    public final void startApp()
    {
        if (!started)
        {
        	ScreenManager screenManager = new ScreenManager(this, (byte)1, (short)51, (short)0);
            screenManager.start();
            started = true;
        }
    }
    
    public final void pauseApp()
    {
    }
    
    public final void destroyApp(boolean unconditional)
    {
    }
}
