package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's start: shows the game screen and sets its loop going.
 */
public final class GameMIDlet extends MIDlet
{

    public GameScreen screen;

    protected final void startApp()
    {
        // startApp runs again after every pause, so this check stops a second screen and loop
        // thread from starting.
        if (screen == null)
        {
            screen = new GameScreen();
            Display.getDisplay(this).setCurrent(screen);
            screen.start();
        }
    }

    protected final void pauseApp()
    {
    }

    protected final void destroyApp(boolean unconditional)
    {
        screen.running = false;
        // Releases every sprite's image.
        screen.sprites.clear();
    }
}
