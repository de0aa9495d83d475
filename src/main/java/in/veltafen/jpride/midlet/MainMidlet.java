/*
 * Entry midlet: it keeps the shared Display, hands itself to Config, and on start passes an ad
 * configuration table to VservManager. startMainApp then shows the splash screen for
 * Config.SPLASH_SCREEN_TIME before switching to the home screen.
 */
package in.veltafen.jpride.midlet;

import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.screen.HomeScreen;
import in.veltafen.jpride.screen.SplashScreen;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.UVserv;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class MainMidlet extends UVserv implements VservInterface {

    public static Display display;

    public MainMidlet() {
        // display is static, so a second construction keeps the first midlet's Display.
        if (display == null) {
            display = Display.getDisplay(this);
        }
        Config.midlet = this;

    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    protected void pauseApp() {
    }

    protected void start() throws MIDletStateChangeException {


        Hashtable vservConfigTableAd = new Hashtable();
        vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");//Add parameter zoneId and its value here
        vservConfigTableAd.put("showAt", "start");
        vservConfigTableAd.put("timeout", "15");
        vservConfigTableAd.put("viewMandatory", "true");

        new VservManager(this, vservConfigTableAd);

    }

    public void constructorMainApp() {
    }

    public void resumeMainApp() {
    }

    public void startMainApp() {
      // The sleep blocks the calling thread, so the home screen replaces the splash only after the
      // delay.
      display.setCurrent(new SplashScreen());
        try {
            Thread.sleep(Config.SPLASH_SCREEN_TIME);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        display.setCurrent(new HomeScreen());


    }
}
