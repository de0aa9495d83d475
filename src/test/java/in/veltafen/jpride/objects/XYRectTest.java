/*
 * Checks XYRect's overlap test and its in-place intersection.
 */
package in.veltafen.jpride.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XYRectTest {

    @Test
    public void rectanglesThatOnlyTouchDoNotIntersect() {
        XYRect rect = new XYRect(10, 10, 20, 20);
        // The rectangle spans 10 to 30 on each axis. A neighbour starting at 30 only touches it,
        // while one starting at 29 shares a pixel.
        assertFalse(rect.intersects(new XYRect(30, 10, 5, 5)));
        assertFalse(rect.intersects(new XYRect(10, 30, 5, 5)));
        assertTrue(rect.intersects(new XYRect(29, 29, 5, 5)));
        assertTrue(rect.intersects(new XYRect(15, 15, 2, 2)));
    }

    @Test
    public void intersectWithARectUpAndLeftKeepsTheSharedSize() {
        XYRect rect = new XYRect(10, 10, 20, 20);
        // Both rectangles cover 10 to 15 on each axis, leaving 5 by 5.
        rect.intersect(new XYRect(0, 0, 15, 15));
        assertEquals(5, rect.width);
        assertEquals(5, rect.height);
    }
}
