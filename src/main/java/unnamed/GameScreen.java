/*
 * Builds the level's walls, a collision grid over them, a sprite list holding the player, three
 * other actors and a lever, and twelve streaks, then runs the game on a thread started by start.
 * Each loop pass calls tick, which moves the player by the held keys unless the grid reports a
 * collision, removes a touched actor's type, turns the lever on when touched, and centres a
 * clamped view on the player before refreshing sprite visibility and order. paint then draws walls
 * and sprites offset by that view and streaks on top. The key handlers only set bits in keys,
 * which tick reads on the loop thread.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game screen: a level wider than the screen, walked by the player with the arrow keys. The
 * game loop runs on its own thread.
 */
public final class GameScreen extends Canvas implements Runnable
{

    public Boundary[] walls;
    /**
     * Built over the same 480x200 area as the walls; points at or past its right and bottom edges
     * count as collisions, which keeps the player inside the level.
     */
    public CollisionGrid grid;
    public SpriteList sprites;
    public Actor player;
    public SwitchSprite lever;
    public Streak[] streaks;
    /**
     * Level coordinates of the screen's top-left corner, set each tick and subtracted when walls
     * are drawn.
     */
    public short viewX;
    public short viewY;
    // One bit, 1 << action, for each game action held down
    public int keys;
    /**
     * The loop thread runs while this is true; destroyApp clears it to end the loop.
     */
    public boolean running;

    public GameScreen()
    {
        super();
        // The level is 480x200, walled all round. The walls' art is missing, so they are drawn as
        // plain filled boxes.
        walls = new Boundary[] {
            new Boundary(0, 0, 480, 10), new Boundary(0, 190, 480, 10),
            new Boundary(0, 0, 10, 200), new Boundary(470, 0, 10, 200),
            new Boundary(120, 10, 20, 110), new Boundary(260, 80, 20, 110),
            new Boundary(360, 60, 60, 20)
        };
        grid = new CollisionGrid(480, 200, walls);
        sprites = new SpriteList();
        // Type 0 is drawn yellow by Actor.draw; the player is a 6-pixel square.
        player = newActor(0, 30, 30, 6);
        newActor(2, 200, 40, 12);
        // Type 10 is drawn under the others.
        newActor(10, 50, 140, 30);
        // Zone's bounds are static, shared by every zone-checked actor.
        Zone.x = 300;
        Zone.y = 120;
        Zone.width = 150;
        Zone.height = 60;
        // This actor at 400,150 lies inside the zone spanning x 300 to 449 and y 120 to 179, so
        // Zone.sideOf gives SIDE_IN for it.
        newActor(4, 400, 150, 12).zoneChecked = true;
        lever = new SwitchSprite();
        lever.width = 16;
        lever.height = 16;
        lever.setPosition(430, 30);
        lever.loadImage();
        sprites.add(lever);
        streaks = new Streak[12];
        for (int i = 0; i < streaks.length; i++)
        {
            // Each streak starts at x 0 to 239 and y -40 to 159, steps 8 at 10 degrees, and lands
            // 40 above the screen's bottom.
            streaks[i] = new Streak(GameUtil.random(240), GameUtil.random(200) - 40, 30, 8, 10,
                    getHeight() - 40, 30);
        }
    }

    /**
     * Adds the actor to the sprite list and returns it so a caller can keep it or flag it.
     */
    private Actor newActor(int type, int x, int y, int size)
    {
        Actor actor = new Actor();
        actor.type = (byte) type;
        actor.x = (short) x;
        actor.y = (short) y;
        actor.width = (short) size;
        actor.height = (short) size;
        sprites.add(actor);
        return actor;
    }

    public final void start()
    {
        running = true;
        new Thread(this).start();
    }

    public final void run()
    {
        while (running)
        {
            tick();
            repaint();
            // Waits for the requested paint to finish before sleeping, so a frame is drawn after
            // each tick.
            serviceRepaints();
            try
            {
                Thread.sleep(50L);
            } catch (InterruptedException ie)
            {
                ie.printStackTrace();
            }
        }
    }

    public final void tick()
    {
        int x = player.x;
        int y = player.y;
        // Each held direction moves 2 pixels a tick; opposite keys cancel out.
        if ((keys & (1 << LEFT)) != 0) x -= 2;
        if ((keys & (1 << RIGHT)) != 0) x += 2;
        if ((keys & (1 << UP)) != 0) y -= 2;
        if ((keys & (1 << DOWN)) != 0) y += 2;
        // The whole step is refused on a collision, so a diagonal step into a wall stops both
        // axes. From x 108 the player goes 110, 112, 114; at 116 its right edge 122 would pass the
        // wall at 120.
        if (!grid.collides(x, y, player.width, player.height))
        {
            player.x = (short) x;
            player.y = (short) y;
        }
        Actor other = sprites.findOther(player);
        if (other != null)
        {
            // Removes the first sprite of that type, which may be an earlier actor sharing other's
            // type.
            sprites.removeByType(other.type);
        }
        // findOther has just refreshed the player's hit box.
        if (GraphicsUtil.overlaps(player.hitBox, lever.getBounds()))
        {
            // Nothing in tick turns the lever back off.
            lever.frame = SwitchSprite.STATE_ON;
        }
        // Clamps the centred view to the level: on a 240-wide screen, player x 30 gives 30 - 120 =
        // -90, so 0, and x 470 gives 350, capped at 480 - 240 = 240.
        viewX = (short) Math.max(0, Math.min(player.x - getWidth() / 2, grid.width - getWidth()));
        viewY = (short) Math.max(0,
                Math.min(player.y - getHeight() / 2, grid.height - getHeight()));
        // The viewport must be set before visibility is worked out from it.
        sprites.setViewport(viewX, viewY, getWidth(), getHeight());
        sprites.updateVisibility();
        sprites.sortByDepth();
        for (int i = 0; i < streaks.length; i++)
        {
            streaks[i].update();
        }
    }

    protected final void paint(Graphics g)
    {
        g.setColor(0x202040);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x808080);
        for (int i = 0; i < walls.length; i++)
        {
            // Walls are in level coordinates, so the view offset moves them onto the screen.
            g.fillRect(walls[i].x - viewX, walls[i].y - viewY, walls[i].width, walls[i].height);
        }
        // The sprite list offsets sprites by the viewport itself and leaves the translation at 0.
        sprites.render(g, 0, 0);
        for (int i = 0; i < streaks.length; i++)
        {
            // Streaks use screen coordinates and are drawn over the level.
            streaks[i].draw(g);
        }
    }

    protected final void keyPressed(int keyCode)
    {
        // The game action code is used as a bit index; keyReleased clears the same bit.
        keys |= 1 << getGameAction(keyCode);
    }

    protected final void keyReleased(int keyCode)
    {
        keys &= ~(1 << getGameAction(keyCode));
    }
}
