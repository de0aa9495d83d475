/*
 * Plays hidden rounds of a set number of frames and coins, then ends each as a crash does. It
 * checks that the coins are added to the stored total, and that only a score beating the stored
 * best is saved and flagged.
 */
package in.veltafen.jpride.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.objects.Controller;
import in.veltafen.jpride.store.RMSData;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenRoundOverTest {

    /**
     * One host start for the class. Every round reuses the singleton controller and one off-screen
     * image.
     */
    @BeforeClass
    public static void startHost() {
        Host.start();
    }

    private final Controller controller = Controller.getController();
    private final Graphics g = Host.screenImage().getGraphics();

    /** Plays a hidden round of the given frames and coins, ends it as a crash does, and returns its end screen. */
    private GameOverScreen round(int frames, int coins) {
        // Shows the home screen first, so the game screen built next stays hidden and only these
        // paints advance it.
        Host.show(new HomeScreen());
        GameScreen screen = GameScreen.getinstance();
        for (int i = 0; i < frames; i++) {
            screen.paint(g);
        }
        controller.setCoins(coins);
        controller.gameOver(Config.GAME_OVER_KILLED);
        return (GameOverScreen) Host.await(GameOverScreen.class);
    }

    @Test
    public void theRoundsCoinsAreAddedAndABeatenHighScoreIsStoredAndCongratulated() {
        // Seeds the score store by reading it, then sets a best of 5 to beat.
        RMSData.getScore();
        RMSData.setScore(5);

        // Ten frames give a score of 10, which beats 5 and is stored. The 30 coins start the
        // total.
        GameOverScreen over = round(10, 30);
        assertTrue(over.isHighScore);
        assertEquals(10, RMSData.getScore());
        assertEquals(30, RMSData.getClassicGameTotalCoins());

        // Three frames do not beat 10, so the best stays. The total grows to 30 + 12 = 42.
        over = round(3, 12);
        assertFalse(over.isHighScore);
        assertEquals(10, RMSData.getScore());
        assertEquals(42, RMSData.getClassicGameTotalCoins());
    }
}
