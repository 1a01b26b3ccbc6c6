package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollisionGridTest
{

    /**
     * The third boundary has zero width, so it can never overlap a box.
     */
    private final CollisionGrid grid = new CollisionGrid(300, 200, new Boundary[] {
        new Boundary(150, 50, 20, 20), new Boundary(202, 120, 20, 20), new Boundary(10, 10, 0, 5)
    });

    @Test
    public void boxMeetingABoundaryCollides()
    {
        // The box covers 145 to 154, past the boundary's start at 150.
        assertTrue(grid.collides(145, 45, 10, 10));
        // The boundary lies in the next cell, within the 5-pixel margin of this one.
        assertTrue(grid.collides(195, 120, 10, 10));
        // A tall box reaches down into the next row, past this cell's margin.
        assertTrue(grid.collides(205, 90, 5, 40));
    }

    @Test
    public void clearBoxAndEmptyBoundaryDoNotCollide()
    {
        assertFalse(grid.collides(20, 20, 5, 5));
        // This box ends at x 150, where the boundary begins, so the two only touch.
        assertFalse(grid.collides(140, 45, 10, 5));
        // This box spans 8 to 12, across the zero-width boundary at x 10.
        assertFalse(grid.collides(8, 8, 5, 5));
    }

    @Test
    public void pointOutsideTheGridCollides()
    {
        assertTrue(grid.collides(-1, 20, 1, 1));
        assertTrue(grid.collides(20, -1, 1, 1));
        // x 301 lies past the 300-wide grid.
        assertTrue(grid.collides(301, 20, 1, 1));
        assertTrue(grid.collides(20, 201, 1, 1));
        // The right and bottom edges lie outside too.
        assertEquals(-1, grid.cellIndex(300, 50));
        assertTrue(grid.collides(300, 150, 1, 1));
        assertTrue(grid.collides(20, 200, 1, 1));
    }
}
