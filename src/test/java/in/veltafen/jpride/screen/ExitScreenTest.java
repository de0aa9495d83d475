/*
 * Covers the exit screen: a text ad given by a system property changes the top strip, the No
 * choice returns home, and FIRE on the starting focus ends the MIDlet in the host.
 */
package in.veltafen.jpride.screen;

import static org.junit.Assert.assertFalse;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitScreenTest {

    /** The pixels of the strip at the top of the screen, where an ad is drawn. */
    private static int[] topStrip(ExitScreen exit) {
        // Paints the screen off-screen and returns the top 20 rows of the 480-pixel-wide image.
        Image image = Host.screenImage();
        exit.paint(image.getGraphics());
        int[] pixels = new int[480 * 20];
        image.getRGB(pixels, 0, 480, 0, 0, 480, 20);
        return pixels;
    }

    @Test
    public void aTextAdIsDrawnAtTheTopNoGoesHomeAndYesEndsTheMidlet() {
        Host.start();
        int[] withoutAd = topStrip(new ExitScreen());
        // The property is set after the first screen is built and before the second, so only the
        // second can carry the ad.
        System.setProperty("vserv.ad.text", "An ad");
        ExitScreen exit = new ExitScreen();
        assertFalse(Arrays.equals(withoutAd, topStrip(exit)));

        Host.show(exit);
        // RIGHT moves the focus to No, and 'g' chooses it.
        exit.keyPressed(exit.getKeyCode(Canvas.RIGHT));
        exit.keyPressed('g');
        HomeScreen home = (HomeScreen) Host.await(HomeScreen.class);

        // From this home screen, two DOWNs reach the exit item.
        home.keyPressed(home.getKeyCode(Canvas.DOWN));
        home.keyPressed(home.getKeyCode(Canvas.DOWN));
        home.keyPressed('g');
        exit = (ExitScreen) Host.await(ExitScreen.class);
        exit.keyPressed(exit.getKeyCode(Canvas.FIRE));
        // Waits up to about five seconds for the host to stop reporting the game's MIDlet as
        // current.
        for (int i = 0; i < 1000 && MIDletBridge.getCurrentMIDlet() == Config.midlet; i++) {
            Host.pause(5);
        }
        assertFalse(MIDletBridge.getCurrentMIDlet() == Config.midlet);
    }
}
