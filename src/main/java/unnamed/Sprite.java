package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The base of everything the sprite list holds. kind 1 marks an Actor.
 */
public abstract class Sprite
{

    public byte kind;
    public byte type;
    public short x;
    public short y;
    public short width;
    public short height;
    /**
     * Only sprites with visible set are drawn by the list's render.
     */
    public boolean visible;

    public abstract void draw(Graphics g);

    public abstract Rect getBounds();

    public abstract void releaseImage();
}
