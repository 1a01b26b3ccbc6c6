/*
 * Drives a real GameScreen under the headless emulator, with a fresh screen per test. walk places
 * the player, holds one key and calls tick directly, without the loop thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest
{

    private GameScreen screen;

    @BeforeClass
    public static void startEmulator()
    {
        SpriteListTest.startEmulator();
    }

    @Before
    public void newScreen()
    {
        screen = new GameScreen();
    }

    /**
     * The key is left held, so every tick moves the player.
     */
    private void walk(int action, int x, int y, int ticks)
    {
        screen.player.x = (short) x;
        screen.player.y = (short) y;
        screen.keyPressed(screen.getKeyCode(action));
        for (int i = 0; i < ticks; i++)
        {
            screen.tick();
        }
    }

    @Test
    public void startRunsTheLoopAndDestroyClearsTheSprites() throws InterruptedException
    {
        GameMIDlet midlet = new GameMIDlet();
        midlet.startApp();
        screen = midlet.screen;
        Display display = Display.getDisplay(midlet);
        // Pressing down before waiting lets the loop thread's ticks change the player's y from 30.
        screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
        // The emulator shows the screen on its own event thread.
        for (int i = 0; i < 100 && (screen.player.y == 30 || display.getCurrent() != screen); i++)
        {
            Thread.sleep(20L);
        }
        assertSame(screen, display.getCurrent());
        // After destroyApp the sprite list is cleared, leaving its array null.
        midlet.destroyApp(true);
        assertTrue(screen.player.y > 30);
        assertNull(screen.sprites.sprites);
    }

    @Test
    public void playerWalksUntilAWallStopsIt()
    {
        walk(Canvas.RIGHT, 108, 30, 5);
        // The wall starts at x 120 and the player is 6 wide.
        assertEquals(114, screen.player.x);
    }

    @Test
    public void touchingAnActorTakesItOff()
    {
        int count = screen.sprites.sprites.length;
        // The player steps to x 195, and its right edge 201 passes the type 2 actor at x 200.
        walk(Canvas.RIGHT, 193, 40, 1);
        assertEquals(count - 1, screen.sprites.sprites.length);
        for (int i = 0; i < screen.sprites.sprites.length; i++)
        {
            assertFalse(screen.sprites.sprites[i].type == 2);
        }
    }

    @Test
    public void switchDrawsItsFrameAndTurnsOnWhenTouched()
    {
        Image level = Image.createImage(480, 200);
        int[] rgb = new int[1];
        screen.lever.draw(level.getGraphics());
        // Pixel 445,45 lies inside the 16-pixel lever at 430,30.
        level.getRGB(rgb, 0, 1, 445, 45, 1, 1);
        assertEquals(0x40c040, rgb[0] & 0xffffff);
        assertEquals(SwitchSprite.STATE_OFF, screen.lever.frame);
        // At x 424 the player's edge only touches the lever at 430; the second tick brings it to
        // 426, edge 432, which overlaps.
        walk(Canvas.RIGHT, 422, 30, 2);
        assertEquals(SwitchSprite.STATE_ON, screen.lever.frame);
        // The on frame is the second of the image's two columns; a region past the image throws.
        level = Image.createImage(480, 200);
        screen.lever.draw(level.getGraphics());
        level.getRGB(rgb, 0, 1, 445, 45, 1, 1);
        assertEquals(0x40c040, rgb[0] & 0xffffff);
    }
}
