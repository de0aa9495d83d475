package in.veltafen.jpride.objects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

public class ElectrodsTest {

    @BeforeClass
    public static void startHost() {
        Host.start();
    }

    /** The circle of a rider-sized 30x40 body: radius 20, centred at the given point. */
    private static Circle circleAt(int centreX, int centreY) {
        return new Circle(new Sprite(new XYRect(centreX - 20, centreY - 20, 30, 40), null) {
            protected void draw(Graphics g) {
            }

            protected void tick() {
            }
        });
    }

    @Test
    public void aStraightElectrodeIsHitInsideTheRadiusButNotAtIt() {
        // A 60x15 electrode at (100, 100): its hit band spans x 106..154 and y 104..111.
        Electrods electrod = new Electrods(100, 100, Config.OBS_ELECTROD_S_H, null);
        assertTrue(electrod.isCollidingWith(circleAt(130, 85)));
        assertFalse(electrod.isCollidingWith(circleAt(130, 84)));
    }

    @Test
    public void aDiagonalElectrodeIsHitAlongItsTiltedLengthOnly() {
        // Tilted 45 degrees about (122, 122): its 48-pixel length runs from lower left to upper right.
        Electrods electrod = new Electrods(100, 100, Config.OBS_ELECTROD_S_R, null);
        assertTrue(electrod.isCollidingWith(circleAt(122 + 28, 122 - 28)));
        assertFalse(electrod.isCollidingWith(circleAt(122 + 28, 122 + 28)));
    }

    @Test
    public void spawnedElectrodesEndAboveTheMiddleOfTheFloor() throws Exception {
        Controller.getController().startNewGame();
        World world = (World) Host.field(Controller.getController(), "world");
        Field random = World.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(world, new Random(1));
        Method spawn = World.class.getDeclaredMethod("updateObstacleQueue");
        spawn.setAccessible(true);
        for (int i = 0; i < 300; i++) {
            // The last obstacle has come on screen, so the next one is queued.
            ((Obstacles) world.obstacles.lastElement()).rect.x = 0;
            spawn.invoke(world);
        }
        int bottom = Controller.DIS_H - (world.floor.rect.height >> 1);
        for (int i = 0; i < world.obstacles.size(); i++) {
            Obstacles obstacle = (Obstacles) world.obstacles.elementAt(i);
            if (obstacle instanceof Electrods) {
                assertTrue(obstacle.rect.y + obstacle.rect.height <= bottom);
            }
        }
    }
}
