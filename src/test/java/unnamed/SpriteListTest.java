/*
 * Tests the sprite list alone with actors and switch sprites, each test on its own list. The
 * headless emulator is started once, since drawing into images needs a device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

public class SpriteListTest
{

    private final SpriteList list = new SpriteList();

    @BeforeClass
    public static void startEmulator()
    {
        // The guard stops a second start when GameTest also calls this.
        if (DeviceFactory.getDevice() == null)
        {
            Headless.main(new String[0]);
        }
    }

    /**
     * Adds a 10-pixel square actor to the list and returns it.
     */
    private Actor actor(int type, int x, int y)
    {
        Actor actor = new Actor();
        actor.type = (byte) type;
        actor.x = (short) x;
        actor.y = (short) y;
        actor.width = 10;
        actor.height = 10;
        list.add(actor);
        return actor;
    }

    @Test
    public void sortByDepthPutsType10FirstThenSmallerY()
    {
        Actor rug = actor(10, 0, 90);
        Actor low = actor(1, 0, 80);
        Actor high = actor(2, 0, 20);
        // The rug, though it has the largest y, goes first; the others follow by y, 20 before 80.
        list.sortByDepth();
        assertSame(rug, list.sprites[0]);
        assertSame(high, list.sprites[1]);
        assertSame(low, list.sprites[2]);
        // Type 10 after a sprite with a smaller y
        list.removeByType(10);
        // Re-added at the end, behind sprites with smaller y, the rug is still moved to the front.
        list.add(rug);
        list.sortByDepth();
        assertSame(rug, list.sprites[0]);
    }

    @Test
    public void renderDrawsVisibleSpritesAtTheViewport()
    {
        Actor shown = actor(0, 50, 40);
        Actor hidden = actor(0, 70, 40);
        shown.visible = true;
        // The viewport starts at 40,30, so the shown actor at 50,40 is drawn from 10,10 to 20,20
        // and pixel 15,15 is yellow.
        list.setViewport(40, 30, 50, 50);
        Image screen = Image.createImage(50, 50);
        Graphics g = screen.getGraphics();
        list.render(g, 0, 0);
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, 15, 15, 1, 1);
        assertEquals(0xffff00, rgb[0] & 0xffffff);
        // The hidden actor would cover x 30 to 39, but it is not visible, so the new image's white
        // stays.
        screen.getRGB(rgb, 0, 1, 35, 15, 1, 1);
        assertEquals(0xffffff, rgb[0] & 0xffffff);
        assertEquals(0, g.getTranslateX());
        assertEquals(0, g.getTranslateY());
    }

    @Test
    public void visibilityFollowsTheViewportOrTheZone()
    {
        Actor near = actor(1, 90, 90);
        Actor far = actor(1, 150, 150);
        Actor inZone = actor(1, 300, 300);
        Actor outOfZone = actor(1, 10, 10);
        inZone.zoneChecked = true;
        outOfZone.zoneChecked = true;
        SwitchSprite lever = new SwitchSprite();
        lever.setPosition(-30, 50);
        list.add(lever);
        Zone.x = 250;
        Zone.y = 250;
        Zone.width = 100;
        Zone.height = 100;
        // near at 90,90 overlaps the 100-pixel viewport and far at 150,150 does not; the
        // zone-checked actors follow the zone instead, so inZone shows outside the viewport and
        // outOfZone hides inside it.
        list.setViewport(0, 0, 100, 100);
        list.updateVisibility();
        assertTrue(near.visible);
        assertFalse(far.visible);
        assertTrue(inZone.visible);
        assertFalse(outOfZone.visible);
        assertFalse(lever.visible);
    }

    @Test
    public void findOtherReturnsATouchingActorOnly()
    {
        Actor player = actor(0, 0, 0);
        // The switch is not an actor, so it is passed over.
        list.add(new SwitchSprite());
        // With only the switch beside it, the player touches no actor.
        assertNull(list.findOther(player));
        // At 9,9 the actor overlaps the player's box by one pixel.
        Actor other = actor(2, 9, 9);
        assertSame(other, list.findOther(player));
    }

    @Test
    public void removeByTypeRemovesTheFirstOfThatTypeOnly()
    {
        Actor first = actor(3, 0, 0);
        Actor second = actor(3, 0, 0);
        list.removeByType(3);
        assertEquals(1, list.sprites.length);
        assertSame(second, list.sprites[0]);
        // Removing an absent type leaves the list as it is.
        list.removeByType(4);
        assertEquals(1, list.sprites.length);
        list.removeByType(3);
        // Removing the last sprite leaves the array null, not empty.
        assertNull(list.sprites);
    }

    @Test
    public void clearReleasesEveryImage()
    {
        // A one-element array serves as a counter the anonymous classes can change.
        final int[] released = new int[1];
        for (int i = 0; i < 2; i++)
        {
            list.add(new Actor()
            {
                public void releaseImage()
                {
                    released[0]++;
                }
            });
        }
        list.clear();
        assertEquals(2, released[0]);
        assertNull(list.sprites);
    }
}
