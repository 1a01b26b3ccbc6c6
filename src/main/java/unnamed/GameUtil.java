package unnamed;

import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Image;

public final class GameUtil
{

    private static Random random = new Random();

    // The sine of an angle in degrees, scaled by 256 and rounded, so sin(30) is 128.
    public static int sin(int angle)
    {
        // Adding 0.5 before floor rounds halves upward, so -127.5 becomes -127, not -128.
        return (int) Math.floor(Math.sin(Math.toRadians(angle)) * 256 + 0.5);
    }

    public static int cos(int angle)
    {
        // Uses sin(90 - angle) = cos(angle); for example, cos(0) is sin(90), which is 256.
        return sin(90 - angle);
    }

    // A whole number from 0 to n - 1.
    public static int random(int n)
    {
        // n must be positive, or nextInt throws IllegalArgumentException.
        return random.nextInt(n);
    }

    // The image at this resource path, or null when it cannot be read.
    public static Image loadImage(String path)
    {
        try
        {
            return Image.createImage(path);
        } catch (IOException ioe)
        {
            ioe.printStackTrace();
            return null;
        }
    }
}
