/*
 * Runs two Config helpers inside the running host, which the class starts once before its tests.
 * It checks line wrapping by pixel width with the default font, and the scale factor for two
 * screen sizes.
 */
package in.veltafen.jpride.common;

import static org.junit.Assert.assertEquals;

import in.veltafen.jpride.Host;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigTest {

    @BeforeClass
    public static void startHost() {
        Host.start();
    }

    @Test
    public void wrapBreaksAfterTheLastSpaceThatFits() {
        Font font = Font.getDefaultFont();
        // The width is exactly that of "aaa bbb", so the break falls after the second space, and
        // that space stays on the first line. A null text gives no lines, and an empty text gives
        // one empty line.
        Vector lines = Config.wrap("aaa bbb ccc", font, font.stringWidth("aaa bbb"));
        assertEquals(2, lines.size());
        assertEquals("aaa bbb ", lines.elementAt(0));
        assertEquals("ccc", lines.elementAt(1));
        assertEquals(0, Config.wrap(null, font, 100).size());
        assertEquals("", Config.wrap("", font, 100).elementAt(0));
    }

    @Test
    public void theScaleIsWholeFromTheBaselineUpAndAFractionBelowIt() {
        assertEquals(2f, Config.calculateAspectRatioFit(800, 480), 0);
        assertEquals(0.8125f, Config.calculateAspectRatioFit(240, 260), 0);
    }
}
