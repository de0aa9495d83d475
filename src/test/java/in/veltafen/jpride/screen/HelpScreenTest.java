/*
 * Opens help from the home screen and leaves it by 'g', Back and FIRE. It also checks that DOWN
 * and UP scroll a page taller than the screen and that UP stops at the top, by comparing whole
 * painted frames.
 */
package in.veltafen.jpride.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import in.veltafen.jpride.Host;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class HelpScreenTest {

    @BeforeClass
    public static void startHost() {
        Host.start();
    }

    /**
     * Paints the screen off-screen and returns all 480 by 360 pixels, so two frames can be
     * compared.
     */
    private static int[] paint(HelpScreen help) {
        Image image = Host.screenImage();
        help.paint(image.getGraphics());
        int[] pixels = new int[480 * 360];
        image.getRGB(pixels, 0, 480, 0, 0, 480, 360);
        return pixels;
    }

    @Test
    public void helpOpensFromTheHomeScreenAndReturnsWithGFireOrBack() {
        HomeScreen home = (HomeScreen) Host.show(new HomeScreen());
        // One DOWN from a fresh home screen focuses Help.
        home.keyPressed(home.getKeyCode(Canvas.DOWN));
        home.keyPressed('g');
        HelpScreen help = (HelpScreen) Host.await(HelpScreen.class);
        // A paint records the page height, which the help screen's DOWN handling relies on.
        paint(help);
        help.keyPressed('g');
        Host.await(HomeScreen.class);

        // The same help instance is shown again to try the next way back.
        Host.show(help);
        Host.fire("Back");
        Host.await(HomeScreen.class);

        Host.show(help);
        help.keyPressed(help.getKeyCode(Canvas.FIRE));
        Host.await(HomeScreen.class);
    }

    @Test
    public void upAndDownScrollAHelpTallerThanTheScreen() {
        // Forty text lines with no pictures make the page taller than the 360-pixel screen.
        String[] text = new String[40];
        Arrays.fill(text, "A line of help.");
        HelpScreen help = new HelpScreen("Help", text, new Image[40]);
        int[] top = paint(help);
        // DOWN scrolls by one font height, using the height measured by the paint just before.
        help.keyPressed(help.getKeyCode(Canvas.DOWN));
        assertFalse(Arrays.equals(top, paint(help)));
        help.keyPressed(help.getKeyCode(Canvas.UP));
        assertArrayEquals(top, paint(help));
        // A second UP is clamped at zero, so the frame stays at the top.
        help.keyPressed(help.getKeyCode(Canvas.UP));
        assertArrayEquals(top, paint(help));
    }
}
