package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GraphicsUtil
{

    // True when the two boxes overlap; boxes that only touch at an edge do not.
    public static boolean intersects(int x1, int y1, int w1, int h1,
            int x2, int y2, int w2, int h2)
    {
        // Edges are exclusive: a box at x 0, 10 wide, and one at x 10 give 10 < 10, so no overlap.
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    public static boolean overlaps(Rect r1, Rect r2)
    {
        // Neither Rect may be null.
        return intersects(r1.x, r1.y, r1.width, r1.height, r2.x, r2.y, r2.width, r2.height);
    }

    public static void drawRegion(Graphics g, Image image, int srcX, int srcY,
            int width, int height, int transform, int x, int y, int anchor)
    {
        g.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
    }
}
