/*
 * Stand-in for the Vserv ad SDK's in-app ad manager, which no registry serves. It only keeps the
 * ad configuration it is given.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    private final Hashtable config;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.config = config;
    }
}
