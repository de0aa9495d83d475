/*
 * Launches the MIDlet without waiting and checks three things: a splash screen comes first, the
 * home screen follows at least half the configured splash time later, and the screen size is the
 * host's 480 by 360 device.
 */
package in.veltafen.jpride.midlet;

import static org.junit.Assert.assertTrue;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.screen.HomeScreen;
import in.veltafen.jpride.screen.SplashScreen;

import org.junit.Test;

public class MainMidletTest {

    @Test
    public void startShowsTheSplashThenTheHomeScreen() {
        Host.launch();
        Host.await(SplashScreen.class);
        long shown = System.currentTimeMillis();
        Host.await(HomeScreen.class);
        assertTrue(System.currentTimeMillis() - shown >= Config.SPLASH_SCREEN_TIME / 2);
        assertTrue(Config.SCREEN_WIDTH == 480 && Config.SCREEN_HEIGHT == 360);
    }
}
