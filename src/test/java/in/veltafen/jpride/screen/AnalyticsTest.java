/*
 * Follows one round and an exit through the analytics tracker's request queue. The queue is read
 * by reflection, and each step waits until the newest queued request names the expected event.
 */
package in.veltafen.jpride.screen;

import static org.junit.Assert.assertTrue;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.objects.Controller;

import java.util.Vector;

import org.junit.Test;

import com.emobtech.googleanalyticsme.Tracker;

public class AnalyticsTest {

    /**
     * The tracker's private request queue, read after the host starts.
     */
    private static Vector queue;

    /** Waits for the tracker's newest request to name the given text. */
    private static void assertQueued(String text) {
        // Polls for up to 1000 times 5 ms, about five seconds, since requests may be queued on
        // another thread.
        for (int i = 0; i < 1000 && !queue.lastElement().toString().contains(text); i++) {
            Host.pause(5);
        }
        assertTrue(queue.lastElement().toString(), queue.lastElement().toString().contains(text));
    }

    @Test
    public void aRoundsStartAndEndAndLeavingTheGameAreQueuedToTheTracker() {
        Host.start();
        queue = (Vector) Host.field(Tracker.getInstance(Config.midlet, Config.GA_ID), "queue");
        // Building the game screen starts a round without showing it.
        GameScreen.getinstance();
        assertQueued("Play_Started");
        Controller.getController().gameOver(Config.GAME_OVER_KILLED);
        Host.await(GameOverScreen.class);
        assertQueued("Play_End");

        ExitScreen exit = (ExitScreen) Host.show(new ExitScreen());
        // 'g' with the exit screen's starting focus ends the MIDlet, which queues the end page.
        exit.keyPressed('g');
        assertQueued("/midlet_end");
    }
}
