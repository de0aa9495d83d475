/*
 * Stand-in for the Vserv ad SDK's full-screen ad manager, which no registry serves. It shows no
 * ad: at "start" it hands over to the application at once, at "end" it ends the MIDlet.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(MIDlet midlet, Hashtable config) {
        Object showAt = config.get("showAt");
        if ("start".equals(showAt)) {
            VservInterface app = (VservInterface) midlet;
            app.constructorMainApp();
            app.startMainApp();
        } else if ("end".equals(showAt)) {
            midlet.notifyDestroyed();
        }
    }
}
