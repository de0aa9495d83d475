package in.veltafen.jpride.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.objects.ConsumableObstacle;
import in.veltafen.jpride.objects.Controller;
import in.veltafen.jpride.objects.Runner;
import in.veltafen.jpride.objects.World;
import in.veltafen.jpride.objects.XYRect;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class GameScreenPlayTest {

    @Test
    public void theWorldScrollsTheScoreRisesACoinCountsAndATapFlies() {
        Host.start();
        // Made as New Game makes it, but not shown: only this test paints its frames.
        GameScreen screen = GameScreen.getinstance();
        Controller controller = Controller.getController();
        World world = (World) Host.field(controller, "world");
        Runner rider = world.getRunner();
        Graphics g = Host.screenImage().getGraphics();
        for (int i = 0; i < 20; i++) {
            int score = controller.getScore();
            int x = world.getAbsoluteX();
            screen.paint(g);
            assertEquals(score + 1, controller.getScore());
            assertTrue(world.getAbsoluteX() < x);
        }
        assertTrue(rider.isOnTheBase());

        // A coin's box ends at the corner it is given: this one lies over the rider.
        XYRect at = rider.getAbsoluteRect();
        Vector obstacles = (Vector) Host.field(world, "obstacles");
        ConsumableObstacle coin =
                new ConsumableObstacle(at.x + at.width, at.y + at.height, Config.COIN, Config.PWR_COIN, true, world);
        obstacles.addElement(coin);
        screen.paint(g);
        assertEquals(1, controller.getCoins());

        // The first electrode and the taken coin, scrolled a screen width past the left edge, leave
        // the world.
        Object first = obstacles.firstElement();
        ((XYRect) Host.field(first, "rect")).x = -Controller.DIS_W;
        ((XYRect) Host.field(coin, "rect")).x = -Controller.DIS_W;
        screen.paint(g);
        assertFalse(obstacles.contains(first));
        assertFalse(obstacles.contains(coin));

        screen.pointerPressed(240, 180);
        for (int i = 0; i < 4; i++) {
            screen.paint(g);
        }
        screen.pointerReleased(240, 180);
        assertTrue(rider.getAbsoluteY() < at.y);
    }
}
