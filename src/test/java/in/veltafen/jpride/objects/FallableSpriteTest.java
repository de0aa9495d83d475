/*
 * Tests FallableSprite's state flags and its fall onto a base, using an anonymous 30x40 body at x
 * 50. No host is needed.
 */
package in.veltafen.jpride.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class FallableSpriteTest {

    private static FallableSprite body(int y) {
        return new FallableSprite(new XYRect(50, y, 30, 40), null) {
        };
    }

    @Test
    public void eachStateClearsTheStatesItExcludes() {
        FallableSprite body = body(0);
        body.addState(FallableSprite.STATE_FALL);
        assertTrue(body.isInState(FallableSprite.STATE_NORMAL | FallableSprite.STATE_FALL));
        body.addState(FallableSprite.STATE_JUMP);
        // Adding JUMP replaces whatever was set, and adding FALL then replaces JUMP.
        assertEquals(FallableSprite.STATE_JUMP, body.getState());
        body.addState(FallableSprite.STATE_FALL);
        assertEquals(FallableSprite.STATE_FALL, body.getState());
        body.addState(FallableSprite.STATE_NORMAL);
        // DIE clears the NORMAL state set just before it.
        body.addState(FallableSprite.STATE_DIE);
        assertEquals(FallableSprite.STATE_DIE, body.getState());
    }

    @Test
    public void aBodyAboveItsBaseFallsAndLandsOnTheBaseMiddle() {
        FallableSprite body = body(0);
        body.setBase(new Sprite(new XYRect(0, 300, 480, 40), null) {
            protected void draw(Graphics g) {
            }

            protected void tick() {
            }
        });
        // The body's bottom is at 40 and the base's top is at 300, so a single tick puts it into
        // the fall state.
        body.tick();
        assertTrue(body.isInState(FallableSprite.STATE_FALL));
        // The loop stops after 100 ticks, so a body that never lands fails the asserts below
        // instead of hanging the test.
        for (int i = 0; i < 100 && body.isInState(FallableSprite.STATE_FALL); i++) {
            body.tick();
        }
        // The base runs from 300 to 340, so a bottom edge at 320 means the body rests on the
        // base's middle line, not on its top.
        assertEquals(320, body.rect.y + body.rect.height);
        assertEquals(0, body.velocityY);
        assertEquals(FallableSprite.STATE_NORMAL, body.getState());
    }
}
