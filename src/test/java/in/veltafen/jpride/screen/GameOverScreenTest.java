/*
 * Ends hidden rounds as a crash does and drives the end screen three ways. The exit choice goes
 * home, a tap on the replay button starts a new round, and FIRE on the starting focus also
 * replays.
 */
package in.veltafen.jpride.screen;

import static org.junit.Assert.assertFalse;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.objects.Controller;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameOverScreenTest {

    /** Ends a hidden round as a crash does and returns its end screen. */
    private static GameOverScreen endRound() {
        // Builds a round without showing it, so only the end screen appears.
        GameScreen.getinstance();
        Controller.getController().gameOver(Config.GAME_OVER_KILLED);
        return (GameOverScreen) Host.await(GameOverScreen.class);
    }

    @Test
    public void exitGoesHomeAndReplayStartsANewRound() {
        Host.start();
        GameOverScreen over = endRound();
        // RIGHT moves the focus to exit, and 'g' takes it.
        over.keyPressed(over.getKeyCode(Canvas.RIGHT));
        over.keyPressed('g');
        Host.await(HomeScreen.class);

        over = endRound();
        // Taps the centre of the replay button: a press followed by a release at the same point.
        int x = GameOverScreen.focus1.getLeftX() + GameOverScreen.focus1.getImageWidth() / 2;
        int y = GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight() / 2;
        over.pointerPressed(x, y);
        over.pointerReleased(x, y);
        Host.await(GameScreen.class);
        assertFalse(Controller.getController().isGameOver());

        over = endRound();
        // FIRE with the starting focus replays.
        over.keyPressed(over.getKeyCode(Canvas.FIRE));
        Host.await(GameScreen.class);
    }
}
