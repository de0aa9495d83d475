/*
 * Stand-in for Google Analytics ME's page view request, which no registry serves.
 */
package com.emobtech.googleanalyticsme;

public class PageView {

    private final String page;

    public PageView(String page) {
        this.page = page;
    }

    public String toString() {
        return "page view " + page;
    }
}
