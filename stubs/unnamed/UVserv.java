/*
 * Stand-in for the Vserv ad SDK's MIDlet base class, which no registry serves. It shows no ad:
 * it only keeps the life cycle the game relies on.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import vAdEngine.VservInterface;

public abstract class UVserv extends MIDlet implements VservInterface {

    private boolean started;

    protected abstract void start() throws MIDletStateChangeException;

    /**
     * The host calls this at launch and again after each pause: the first call starts the
     * application, a later one resumes it.
     */
    protected void startApp() throws MIDletStateChangeException {
        if (started) {
            resumeMainApp();
        } else {
            started = true;
            start();
        }
    }
}
