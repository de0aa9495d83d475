/*
 * Shows a Yes/No exit question on top of the game-over popup art, requests an ad when it is built,
 * and draws any image or text ad it receives at the top of the screen. It uses GameOverScreen's
 * static focus widget, background images and popup position, so it first puts that shared widget's
 * focus on the left (Yes) button. A touch press only moves focus, or passes a touch in the top
 * strip to the ad. A touch release, or FIRE/"g", does the action: Yes destroys the MIDlet and
 * creates an end-of-session ad manager, and No shows a new HomeScreen.
 */
package in.veltafen.jpride.screen;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.midlet.MainMidlet;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class ExitScreen extends Canvas implements VservAdListener {

	public ExitScreen() {
		setFullScreenMode(true);
		// The focus flags still hold whatever GameOverScreen last set, so both are written here
		// and Yes starts focused.
		GameOverScreen.focus1.setFocusLeft(true);
		GameOverScreen.focus1.setFocusRight(false);
		// The ad is requested straight away. The result comes back only through the listener
		// methods below, and they store a field without calling repaint, so a received ad first
		// shows on the next repaint that input causes.
		initlize();
	}

	private void initlize() {

		Hashtable vservConfigTable = new Hashtable();
		vservConfigTable.put("appId", "YOUR_VSERV_APP_ID");
		vservManager = new VservManager(Config.midlet, vservConfigTable);
		// This canvas is passed as the listener, so requestAd's outcome reaches vservAdReceived or
		// vservAdFailed.
		vservAd = new VservAd(this);
		vservAd.requestAd();
	}

	private VservManager vservManager;
	private VservAd vservAd;
	/**
	 * Each received ad fills the field that matches its type. While a field is null, paint skips
	 * it.
	 */
	Image imageAd;
	String textAd;

	/**
	 * Ad types other than "image" and "text" leave both fields unchanged.
	 */
	public void vservAdReceived(Object vserv) {
		if (((VservAd) vserv).getAdType().equals("image")) {
			imageAd = (Image) ((VservAd) vserv).getAd();
			System.out.println("image");
		} else if (((VservAd) vserv).getAdType().equals("text")) {
			textAd = (String) ((VservAd) vserv).getAd();
			System.out.println("text");
		}
	}

	public void vservAdFailed(Object vserv) {
		System.out.println("not received");
	}

	/**
	 * Layers are drawn back to front: the full-screen frame, the popup at GameOverScreen.x/y, the
	 * buttons and question, then the ad at y=0. The ad is centred horizontally, so on a 240-pixel
	 * screen a 200-pixel image starts at x=20.
	 */
	protected void paint(Graphics g) {

		g.drawImage(GameOverScreen.blankScreen, 0, 0, 0);
		GameOverScreen.focus1.drawBaseImage(g, GameOverScreen.WhiteScreenBG, GameOverScreen.x, GameOverScreen.y);
		GameOverScreen.focus1.draw(g, "Yes", "No", "Are you sure you want to exit?", 0, 0);
		if (imageAd != null) {
			g.drawImage(imageAd, (Config.SCREEN_WIDTH - imageAd.getWidth()) / 2, 0, 0);
		}
		if (textAd != null) {
			// The text is centred by its width in the current font. For example, 120 pixels of
			// text on a 240-pixel screen starts at x=60.
			g.drawString(textAd, (Config.SCREEN_WIDTH - g.getFont().stringWidth(textAd)) / 2, 0, 0);
		}
	}

	// **************************************Start
	// Touch**********************************************

	protected void pointerPressed(int x, int y) {

		// The top strip of the screen is the ad banner
		if (x > 0 && x < Config.SCREEN_WIDTH && y > 0 && y < Config.AD_MANAGER_HEIGHT) {
			// A touch in the top AD_MANAGER_HEIGHT pixels is given to the ad, even when no ad has
			// arrived, and it only acts if the ad carries an action.
			if (vservAd.hasAction) {

				vservAd.handleAdAction();
			}
		} else if (x > GameOverScreen.focus1.getLeftX() && x < GameOverScreen.focus1.getLeftX() + GameOverScreen.focus1.getImageWidth()
				&& y > GameOverScreen.focus1.getY() && y < GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight()) {

			// Pressing Yes only moves focus and queues the end page view. Exiting waits for the
			// release in pointerReleased.
			GameOverScreen.focus1.setFocusLeft(true);
			GameOverScreen.focus1.setFocusRight(false);

			Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
			tracker.addToQueue(new PageView("/midlet_end"));

		}

		else if (x > GameOverScreen.focus1.getRightX() && x < GameOverScreen.focus1.getRightX() + GameOverScreen.focus1.getImageWidth()
				&& y > GameOverScreen.focus1.getY() && y < GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight()) {

			// Pressing No only moves focus. Returning home also waits for the release.
			GameOverScreen.focus1.setFocusLeft(false);
			GameOverScreen.focus1.setFocusRight(true);
		}

		else {
			// Touches outside the ad strip and both buttons return early, so no repaint is
			// requested.
			return;
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {

		// The release is tested on its own, whatever the press hit. A press on No that is released
		// over Yes still exits.
		if (x > GameOverScreen.focus1.getLeftX() && x < GameOverScreen.focus1.getLeftX() + GameOverScreen.focus1.getImageWidth()
				&& y > GameOverScreen.focus1.getY() && y < GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight()) {

			try {
				// The checked MIDletStateChangeException is swallowed so that the ad setup below
				// still runs.
				Config.midlet.destroyApp(false);
			} catch (MIDletStateChangeException e) {
			}

			Hashtable vservConfigTableAd = new Hashtable();
			vservConfigTableAd.put("zoneId", "YOUR_VSERV_ZONE_ID");
			vservConfigTableAd.put("showAt", "end");
			new vAdEngine.VservManager(Config.midlet, vservConfigTableAd);

		} else if (x > GameOverScreen.focus1.getRightX() && x < GameOverScreen.focus1.getRightX() + GameOverScreen.focus1.getImageWidth()
				&& y > GameOverScreen.focus1.getY() && y < GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight()) {

			// No replaces this screen with a newly built HomeScreen.
			MainMidlet.display.setCurrent(new HomeScreen());

		}
	}

	// ************************************End Touch*************************************

	protected void keyPressed(int keyCode) {
		String key = getKeyName(keyCode);
		System.out.println("key" + key);

		// The key named "g" or the FIRE game action confirms whichever button has focus.
		if (key.equals("g") || getGameAction(keyCode) == FIRE) {
			// Only IsFocusLeft counts as Yes. Every other state, including neither side focused,
			// takes the No branch.
			if (GameOverScreen.focus1.IsFocusLeft) {

				Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
				tracker.addToQueue(new PageView("/midlet_end"));

				try {
					Config.midlet.destroyApp(false);
				} catch (MIDletStateChangeException e) {
				}
				Hashtable vservConfigTableAd = new Hashtable();
				vservConfigTableAd.put("zoneId", "YOUR_VSERV_ZONE_ID");
				vservConfigTableAd.put("showAt", "end");
				new vAdEngine.VservManager(Config.midlet, vservConfigTableAd);
			} else {
				MainMidlet.display.setCurrent(new HomeScreen());
			}
		}

		// RIGHT moves focus only when it is on the left, and LEFT only when it is on the right.
		// Extra presses therefore stay on the edge button.
		int gameAction = getGameAction(keyCode);
		if (gameAction == RIGHT) {

			if (GameOverScreen.focus1.IsFocusLeft) {

				GameOverScreen.focus1.setFocusRight(true);
				GameOverScreen.focus1.setFocusLeft(false);

			}

		} else if (gameAction == LEFT) {

			if (GameOverScreen.focus1.IsFocusRight) {
				GameOverScreen.focus1.setFocusLeft(true);
				GameOverScreen.focus1.setFocusRight(false);

			}
		}
		// Repaint is requested for every key, including keys that changed nothing.
		repaint();
	}

	/**
	 * Becoming visible changes no state here.
	 */
	protected void showNotify() {

	}

}
