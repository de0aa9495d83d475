/*
 * Stand-in for Google Analytics ME's tracker, which no registry serves. It sends nothing: each
 * request is kept in the queue and named on the console.
 */
package com.emobtech.googleanalyticsme;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Tracker {

    private static final Hashtable trackers = new Hashtable();
    private final String trackingCode;
    private final Vector queue = new Vector();

    private Tracker(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    /**
     * One tracker per tracking code.
     */
    public static synchronized Tracker getInstance(MIDlet midlet, String trackingCode) {
        Tracker tracker = (Tracker) trackers.get(trackingCode);
        if (tracker == null) {
            tracker = new Tracker(trackingCode);
            trackers.put(trackingCode, tracker);
        }
        return tracker;
    }

    public void addToQueue(Object request) {
        queue.addElement(request);
        System.out.println("Tracker " + trackingCode + " queued " + request);
    }
}
