package unnamed;

/**
 * The zone that zone-checked actors belong to. sideOf gives SIDE_IN when the actor's x, y lies
 * inside it, else 1 left of it, 2 right of it, 3 above it or 4 below it.
 */
public final class Zone
{

    public static short x;
    public static short y;
    public static short width;
    public static short height;
    public static final byte SIDE_IN = 0;

    /**
     * The left and right tests come first, so a point off to a corner reports 1 or 2, never 3 or
     * 4.
     */
    public static byte sideOf(Actor actor)
    {
        if (actor.x < x)
        {
            return 1;
        }
        // The right edge is exclusive: with x 300 and width 150, x 450 already gives 2.
        if (actor.x >= x + width)
        {
            return 2;
        }
        if (actor.y < y)
        {
            return 3;
        }
        if (actor.y >= y + height)
        {
            return 4;
        }
        return SIDE_IN;
    }
}
