/*
 * Stand-in for the Vserv ad SDK's in-app ad, which no registry serves. There is no ad network
 * here: a request fails, unless the system property vserv.ad.text is set, which then comes back
 * as a text ad with no action.
 */
package vInAppAdEngine;

public class VservAd {

    public boolean hasAction;
    private final VservAdListener listener;
    private String text;

    public VservAd(VservAdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        text = System.getProperty("vserv.ad.text");
        if (text == null) {
            listener.vservAdFailed(this);
        } else {
            listener.vservAdReceived(this);
        }
    }

    public String getAdType() {
        return "text";
    }

    public Object getAd() {
        return text;
    }

    /**
     * A text ad carries no action, so there is nothing to open.
     */
    public void handleAdAction() {
    }
}
