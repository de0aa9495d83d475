/*
 * Drives the home menu by keys, touch and the Back command, and waits for the screen each one
 * opens.
 */
package in.veltafen.jpride.screen;

import static org.junit.Assert.assertTrue;

import in.veltafen.jpride.Host;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class HomeScreenTest {

    @BeforeClass
    public static void startHost() {
        Host.start();
    }

    private static HomeScreen home() {
        return (HomeScreen) Host.show(new HomeScreen());
    }

    @Test
    public void upAndDownMoveTheFocusWithoutWrappingAndGOrFireOpensTheFocusedItem() {
        HomeScreen home = home();
        // UP at the top item does not wrap, so one DOWN reaches Help.
        home.keyPressed(home.getKeyCode(Canvas.UP));
        home.keyPressed(home.getKeyCode(Canvas.DOWN));
        home.keyPressed('g');
        Host.await(HelpScreen.class);

        home = home();
        // Three DOWNs from the top reach the exit item, and FIRE opens it.
        for (int i = 0; i < 3; i++) {
            home.keyPressed(home.getKeyCode(Canvas.DOWN));
        }
        home.keyPressed(home.getKeyCode(Canvas.FIRE));
        Host.await(ExitScreen.class);
    }

    @Test
    public void aTouchFocusesAButtonAndItsReleaseOpensIt() {
        HomeScreen home = home();
        // Taps the centre of the help button.
        int x = home.helpButton.getXCordinate() + home.helpButton.getImageWidth() / 2;
        int y = home.helpButton.getyCordinates() + home.helpButton.getImageHeight() / 2;
        home.pointerPressed(x, y);
        // A press alone only moves the focus to the button; the release opens it.
        assertTrue(home.helpButton.IsFocus && !home.newGameButton.IsFocus);
        home.pointerReleased(x, y);
        Host.await(HelpScreen.class);
    }

    @Test
    public void backOpensTheExitScreen() {
        home();
        // Back on the home screen opens the exit screen.
        Host.fire("Back");
        Host.await(ExitScreen.class);
    }
}
