/*
 * Opens a round from the home screen and pauses it with Back. No must resume the round, and Yes
 * must leave with neither the best score nor the coin total stored.
 */
package in.veltafen.jpride.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.objects.Controller;
import in.veltafen.jpride.store.RMSData;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class GameScreenPauseTest {

    @Test
    public void backPausesBehindAnAlertNoResumesAndYesGoesHomeWithNothingStored() {
        Host.start();
        ((HomeScreen) Host.current()).keyPressed('g');
        Host.await(GameScreen.class);
        Controller controller = Controller.getController();

        // Back both pauses the controller and shows a confirmation alert.
        Host.fire("Back");
        assertEquals(Config.EXIT_MSG, ((Alert) Host.await(Alert.class)).getString());
        assertTrue(controller.isPaused());
        Host.fire("No");
        Host.await(GameScreen.class);
        assertFalse(controller.isPaused());

        // The round holds 50 coins, yet after Yes the total coins store must still read zero.
        controller.setCoins(50);
        Host.fire("Back");
        Host.await(Alert.class);
        Host.fire("Yes");
        Host.await(HomeScreen.class);
        // Waits 200 ms after the home screen appears before reading the stores.
        Host.pause(200);
        assertEquals(0, RMSData.getScore());
        assertEquals(0, RMSData.getClassicGameTotalCoins());
    }
}
