/*
 * Ends hidden rounds with set coin amounts and answers the redeem offer. Yes must resume the round
 * for exactly 2000 coins, taken from the stored total first and then from the round. No must end
 * the round and add its coins to the store.
 */
package in.veltafen.jpride.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.objects.Controller;
import in.veltafen.jpride.store.RMSData;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenRedeemTest {

    @BeforeClass
    public static void startHost() {
        // The singleton controller and the host are shared by every round below.
        Host.start();
    }

    private final Controller controller = Controller.getController();

    /** Hides the round, sets the wallet, ends the round as a crash does and waits for the offer. */
    private void endRound(int stored, int roundCoins) {
        // Shows the home screen first, so the game screen built next stays hidden.
        Host.show(new HomeScreen());
        GameScreen.getinstance();
        RMSData.setClassicGameTotalCoins(stored);
        controller.setCoins(roundCoins);
        controller.gameOver(Config.GAME_OVER_KILLED);
        assertEquals(Config.REDEEM_COINS, ((Alert) Host.await(Alert.class)).getString());
    }

    @Test
    public void yesResumesTheRoundForExactly2000CoinsAndNoEndsIt() {
        // Reading first seeds the coin store, which RMSDataTest shows a new store needs before it
        // can be written.
        RMSData.getClassicGameTotalCoins();

        // 2500 stored covers the 2000 price, so 500 is left in the store and the round keeps its
        // 100.
        endRound(2500, 100);
        Host.fire("Yes");
        Host.await(GameScreen.class);
        assertFalse(controller.isGameOver());
        assertEquals(100, controller.getCoins());
        assertEquals(500, RMSData.getClassicGameTotalCoins());

        // 1500 stored plus 600 in the round make 2100. The store is emptied and the other 500
        // comes from the round, leaving 100.
        endRound(1500, 600);
        Host.fire("Yes");
        Host.await(GameScreen.class);
        assertEquals(100, controller.getCoins());
        assertEquals(0, RMSData.getClassicGameTotalCoins());

        // On No, the round's 60 coins are added: 1950 + 60 = 2010.
        endRound(1950, 60);
        Host.fire("No");
        Host.await(GameOverScreen.class);
        assertEquals(2010, RMSData.getClassicGameTotalCoins());
    }
}
