package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A sprite of kind 1. Its art is missing, so it is drawn as a plain filled box of its size.
 */
public class Actor extends Sprite
{

    public Rect hitBox;
    public boolean zoneChecked;

    public Actor()
    {
        super();
        kind = 1;
    }

    /**
     * Takes a snapshot of the bounds, so hitBox goes stale whenever x or y change until this runs
     * again.
     */
    public final void updateHitBox()
    {
        hitBox = getBounds();
    }

    public Rect getBounds()
    {
        return new Rect(x, y, width, height);
    }

    public void draw(Graphics g)
    {
        // The player, type 0, is yellow and every other actor red.
        g.setColor(type == 0 ? 0xffff00 : 0xff4040);
        g.fillRect(x, y, width, height);
    }

    /**
     * An actor has no image to release.
     */
    public void releaseImage()
    {
    }
}
