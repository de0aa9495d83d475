package in.veltafen.jpride;

import in.veltafen.jpride.midlet.MainMidlet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the game's MIDlet in MicroEmulator's headless host, in this JVM, and hands its screens to
 * the tests.
 */
public class Host {

    private static boolean launched;

    /** Starts the MIDlet as the host does, without waiting for any screen. */
    public static synchronized void launch() {
        if (launched) {
            return;
        }
        launched = true;
        new Thread() {
            public void run() {
                Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "480", "360",
                        "in.veltafen.jpride.midlet.MainMidlet"});
            }
        }.start();
    }

    /** Starts the MIDlet once and waits for its home screen. */
    public static void start() {
        launch();
        await(in.veltafen.jpride.screen.HomeScreen.class);
    }

    public static Displayable current() {
        return MainMidlet.display == null ? null : MainMidlet.display.getCurrent();
    }

    /** Waits until the host shows a screen of the given class, and returns it. */
    public static Displayable await(Class screen) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Displayable d = current();
            if (screen.isInstance(d)) {
                return d;
            }
            pause(5);
        }
        throw new AssertionError("no " + screen.getName() + " shown, current is " + current());
    }

    /** Makes the display show this screen, as the game does, and waits until it does. */
    public static Displayable show(Displayable screen) {
        MainMidlet.display.setCurrent(screen);
        long end = System.currentTimeMillis() + 10000;
        while (current() != screen) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(screen + " not shown");
            }
            pause(5);
        }
        return screen;
    }

    /** Fires the command with this label on the current screen, as the host does. */
    public static void fire(String label) {
        Displayable d = current();
        try {
            Method commands = Displayable.class.getDeclaredMethod("getCommands");
            commands.setAccessible(true);
            Vector list = (Vector) commands.invoke(d);
            for (int i = 0; i < list.size(); i++) {
                Command c = (Command) list.elementAt(i);
                if (c.getLabel().equals(label)) {
                    MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
                    return;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("no command " + label + " on " + d);
    }

    /** Reads a field the game keeps to itself. */
    public static Object field(Object owner, String name) {
        for (Class c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** A screen-sized off-screen image to paint frames into. */
    public static Image screenImage() {
        return Image.createImage(480, 360);
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
