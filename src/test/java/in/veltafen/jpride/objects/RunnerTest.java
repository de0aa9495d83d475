/*
 * Ends rounds by putting a hazard on the rider. It drives the controller frame by frame into an
 * off-screen image and requires each round to stop as a kill within 100 frames.
 */
package in.veltafen.jpride.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

public class RunnerTest {

    private final Controller controller = Controller.getController();
    /**
     * Frames are drawn into a screen-sized off-screen image, so no shown screen is involved.
     */
    private final Graphics g = Host.screenImage().getGraphics();

    @BeforeClass
    public static void startHost() {
        Host.start();
    }

    /** A new round whose rider has landed on the floor. */
    private World newRound() {
        controller.startNewGame();
        // Thirty frames after a new game give the rider time to come down onto the floor before a
        // hazard is placed.
        for (int i = 0; i < 30; i++) {
            controller.draw(g);
        }
        return (World) Host.field(controller, "world");
    }

    private void playUntilTheRoundEnds() {
        // Capped at 100 frames, so a hazard that never hits fails the asserts instead of looping
        // forever.
        for (int i = 0; i < 100 && !controller.isGameOver(); i++) {
            controller.draw(g);
        }
        assertTrue(controller.isGameOver());
        assertEquals(Config.GAME_OVER_KILLED, controller.getGameOverType());
    }

    @Test
    public void anElectrodeOrAMissileTouchingTheRiderEndsTheRound() {
        World world = newRound();
        Runner rider = world.getRunner();
        // The electrode's corner sits on the rider's top-left corner, so the two overlap from the
        // first frame.
        world.obstacles.addElement(new Electrods(rider.rect.x, rider.rect.y, Config.OBS_ELECTROD_S_H, world));
        playUntilTheRoundEnds();

        // A fresh round, so the state of the electrode round does not carry over.
        world = newRound();
        rider = world.getRunner();
        // The missile starts at the rider's right edge and flies left, along the floor, into the
        // rider.
        world.attack(rider.rect.x + rider.rect.width, rider.rect.y, AttackDirections.DIR_LEFT, FireBall.TYPE_MISSILE, world.floor);
        playUntilTheRoundEnds();
    }
}
