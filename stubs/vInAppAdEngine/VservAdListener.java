/*
 * Stand-in for the Vserv ad SDK's in-app ad callback, which no registry serves.
 */
package vInAppAdEngine;

public interface VservAdListener {

    public void vservAdReceived(Object vservAd);

    public void vservAdFailed(Object vservAd);
}
