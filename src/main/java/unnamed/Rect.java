/*
 * Holds a box as a top-left corner and size, each stored as a short.
 */
package unnamed;

public class Rect
{

    public short x;
    public short y;
    public short width;
    public short height;

    public Rect(int x, int y, int width, int height)
    {
        super();
        this.x = (short) x;
        this.y = (short) y;
        this.width = (short) width;
        this.height = (short) height;
    }
}
