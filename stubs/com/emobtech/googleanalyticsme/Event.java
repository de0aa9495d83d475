/*
 * Stand-in for Google Analytics ME's event request, which no registry serves.
 */
package com.emobtech.googleanalyticsme;

public class Event {

    private final String category;
    private final String action;
    private final String label;
    private final Integer value;

    public Event(String category, String action, String label, Integer value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    public String toString() {
        return "event " + category + " " + action + " " + label + " " + value;
    }
}
