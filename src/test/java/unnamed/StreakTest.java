/*
 * Steps Streak objects with update and checks their state and position after each stage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StreakTest
{

    @Test
    public void fallsSplashesForSevenTicksThenRespawnsAboveTheScreen()
    {
        // Upright, 8 a step, landing below y 50.
        Streak streak = new Streak(100, 0, 30, 8, 0, 50, 1);
        for (int i = 0; i < 6; i++)
        {
            streak.update();
        }
        assertEquals(0, streak.state);
        // Six steps of 8 reach 48; the seventh carries the streak to 56, past 50, and its state
        // becomes 1.
        assertEquals(48, streak.posY);
        assertEquals(100, streak.posX);
        streak.update();
        assertEquals(1, streak.state);
        for (int i = 0; i < 7; i++)
        {
            streak.update();
        }
        assertEquals(1, streak.state);
        streak.update();
        assertEquals(0, streak.state);
        // After respawning, the streak starts between 40 and 20 pixels above the screen and at x 0
        // to 239.
        assertTrue(streak.posY >= -40 && streak.posY < -20);
        assertTrue(streak.posX >= 0 && streak.posX < 240);
    }

    @Test
    public void slantedStreakStepsOnceAndSkipsPastItsEdge()
    {
        // At 30 degrees a step of 8 is 4 across and 6 down.
        Streak right = new Streak(100, 0, 30, 8, 30, 500, 1);
        right.update();
        // 4 is 8 times sin 30, and 6 is 8 times cos 30, about 6.93, with the fraction dropped.
        assertEquals(104, right.posX);
        assertEquals(6, right.posY);
        Streak left = new Streak(100, 0, 30, 8, -30, 500, 1);
        left.update();
        assertEquals(96, left.posX);
        Streak offLeft = new Streak(-40, 0, 30, 8, 30, 500, 1);
        offLeft.update();
        // From x -40 one update lands at -20, not at the -36 a 4-pixel step would give.
        assertEquals(-20, offLeft.posX);
    }
}
