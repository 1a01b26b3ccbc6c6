package unnamed;

/**
 * A solid rectangle of a level.
 */
public final class Boundary extends Rect
{

    /**
     * Adds no state to Rect; the type only marks the level walls handed to CollisionGrid.
     */
    public Boundary(int x, int y, int width, int height)
    {
        super(x, y, width, height);
    }
}
