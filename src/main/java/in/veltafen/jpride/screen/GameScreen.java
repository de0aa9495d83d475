/*
 * Runs one round on a GameCanvas. The constructor loads the stored high score into the shared
 * Controller, starts a new game and starts a thread that repaints at the controller's cycle rate
 * until the game is over or the round is exited. When the game ends, that thread either offers a
 * paid resume through a confirmation alert or adds the round's coins to the stored total, saves
 * any new high score and shows GameOverScreen. The static screen field caches the live instance
 * for getinstance, and the paths that end a round clear it so the next call builds a new game.
 * Showing and hiding the canvas unpauses and pauses the controller.
 */
package in.veltafen.jpride.screen;

import com.emobtech.googleanalyticsme.Event;
import com.emobtech.googleanalyticsme.Tracker;

import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.midlet.MainMidlet;
import in.veltafen.jpride.objects.Controller;
import in.veltafen.jpride.store.RMSData;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import vInAppAdEngine.VservManager;

public class GameScreen extends GameCanvas implements Runnable , CommandListener {

	/** Game Controller **/
	private Controller controller;
/** Game Exit able **/
	private boolean isGameExited;
public static GameScreen screen;
private Alert alert;
private Command backCommand;
int startxpoint;
int startyPoint;

	public GameScreen() {
		// Passing false keeps key events flowing to keyPressed, keyReleased and keyRepeated.
		super(false);

		setFullScreenMode(true);
		controller = Controller.getController();
		controller.setHighscore(RMSData.getScore());
		controller.startNewGame();

		start();

		isGameExited = false;
		// Counted once for each constructed GameScreen, including each replay.
		Config.gameCount++;
		backCommand = new Command("Back", Command.BACK, 1);
		this.addCommand(backCommand);
		this.setCommandListener(this);
		
		// Track game start
		Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
		tracker.addToQueue(new Event("Game_Play", "Play_Started", "Game_Play", null));
	}

	/**
	 * Each call starts a new thread running run(). showConfirmation's Yes calls it again after the
	 * first loop has returned.
	 */
	public void start() {
		Thread runner = new Thread(this);
		runner.start();
	}

	public void paint(Graphics g) {
		controller.draw(g);
	}

	/**
	 * Lazily builds and caches the instance. Because construction starts a new game, callers
	 * restart by setting screen to null before calling this.
	 */
	public static GameScreen getinstance() {

		if (screen == null) {

			screen = new GameScreen();
		}
		return screen;

	}

	public void run() {

		while (!controller.isGameOver() && !isGameExited) {
	        
	          
			repaint();
			try {
				// Sleeps the controller's cycle rate between repaints. Any Throwable from the
				// sleep is ignored and the loop continues.
				Thread.sleep(Controller.getCycleRate());
			} catch (Throwable t) {
			}
		}
		// An exit chosen through the Back alert ends the thread without updating coins or score
		// and without analytics.
		if (isGameExited) {
			  
		  return; 
		 
		} else {
			// The possible wallet is stored coins plus the round's coins. With the 2000 threshold
			// the message states, 1900 + 150 = 2050 offers the resume, while 1800 + 150 = 1950
			// saves directly.
			int ttlCoins = (int) (RMSData.getClassicGameTotalCoins()+controller.getCoins());
			if(ttlCoins >=Config.NUM_COIN_REDEEMABLE_TO_LIFE){
				// Nothing is saved here. The alert's handler decides, and this thread returns
				// right after showing the alert.
				showConfirmation("", "You can resume from here by redeeming your 2000 coins.",ttlCoins);
				
			} else {
				System.out.println("else");
				
				RMSData.setClassicGameTotalCoins(RMSData.getClassicGameTotalCoins() + controller.getCoins());
				
				Hashtable vservConfigTableAd = new Hashtable();
				vservConfigTableAd.put("zoneId", "YOUR_VSERV_ZONE_ID");
				vservConfigTableAd.put("showAt", "end");
				new VservManager(Config.midlet, vservConfigTableAd);
				
			 // The comparison is strict, so tying the high score shows the plain Game Over heading
			 // and leaves the stored score unchanged.
			 if (controller.getScore() > RMSData.getScore()) {
					RMSData.setScore(controller.getScore());
					screen = null;
					isGameExited = true;
					MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins(), controller.getGameOverType(),
							true));
				} else {
					
					screen = null;
					isGameExited = true;

					MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins(), controller.getGameOverType(),
							false));

				}
				Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
				tracker.addToQueue(new Event("Game_Play", "Play_End", "Game_Play", new Integer(controller.getScore())));
			}
		}

	}

	/**
	 * Yes sets isGameExited, so run() leaves its loop without saving, and shows a new HomeScreen.
	 * No returns to the cached screen and unpauses the controller unless the game already ended.
	 */
	protected void exitConfirmation(String title, String text) {
		
		alert = new Alert(title, text, null, AlertType.CONFIRMATION);
		alert.addCommand(new Command("Yes", Command.OK, 1));
		alert.addCommand(new Command("No", Command.CANCEL, 1));
		
		
		alert.setCommandListener(new CommandListener() {
			
			public void commandAction(Command c, Displayable d) {

				// Both handlers match on label text, so the labels given to addCommand above must
				// stay the same.
				if (c.getLabel().equals("Yes")) { // home

					isGameExited = true;
				
					MainMidlet.display.setCurrent(new HomeScreen());
					screen = null;
				}
				if (c.getLabel().equals("No")) { // stay in the screen
					
					MainMidlet.display.setCurrent(GameScreen.getinstance());
					isGameExited = false;
					if (!controller.isGameOver()) {

						controller.setPaused(false);
					}
					
					alert = null;
					
				}
			}

		});
		
		MainMidlet.display.setCurrent(alert);
	}
		
		
		/**
		 * ttlCoins is final so that the anonymous listener can read it.
		 */
		public void showConfirmation(String title, String text,final int ttlCoins) {
			alert = new Alert(title, text, null, AlertType.CONFIRMATION);

			alert.addCommand(new Command("Yes", Command.OK, 1));
			alert.addCommand(new Command("No", Command.CANCEL, 1));
			alert.setCommandListener(new CommandListener() {
				
				public void commandAction(Command c, Displayable d) {
					
					if (c.getLabel().equals("Yes")){
						
						// When stored coins alone fall short, the round's coins make up the
						// difference and the controller keeps only the rest. For example, 1900
						// stored + 150 = 2050 leaves 50 in the round.
						if(RMSData.getClassicGameTotalCoins()<Config.NUM_COIN_REDEEMABLE_TO_LIFE){
						controller.setCoins((int) (ttlCoins-Config.NUM_COIN_REDEEMABLE_TO_LIFE));
						}
						MainMidlet.display.setCurrent(GameScreen.getinstance());
						
						controller.resumeGame();
						// A new loop thread is needed because the first one returned after showing
						// this alert.
						start();
						// The stored total becomes ttlCoins − 2000 − the coins the round keeps, so
						// the wallet falls by 2000: 2100 − 2000 − 100 = 0, 2600 − 2000 − 100 = 500.
						RMSData.setClassicGameTotalCoins((ttlCoins-Config.NUM_COIN_REDEEMABLE_TO_LIFE)-controller.getCoins());//- deduct 2000
					
						alert=null;
					}
					if (c.getLabel().equals("No")) {
						
						// Declining adds the round's full coins to the stored total. It then makes
						// the same high-score check and GameOverScreen choice as run().
						RMSData.setClassicGameTotalCoins(RMSData.getClassicGameTotalCoins()+controller.getCoins());

						if (controller.getScore() > RMSData.getScore()) {
							RMSData.setScore(controller.getScore());
							MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins(), controller.getGameOverType(),
									true));
						} else {
		
							MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins(), controller.getGameOverType(),
									false));

						}
						Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
						tracker.addToQueue(new Event("Game_Play", "Play_End", "Game_Play", new Integer(controller.getScore())));
							alert=null;
								screen = null;
								isGameExited = true;
					}
					
				}
				
				
			});
			MainMidlet.display.setCurrent(alert);
		
 			
	}

	/*************************** Touch Event Handling **************************/
	protected void pointerReleased(int x, int y) {

		controller.setKeepPropelling(false);
	}

	protected void pointerPressed(int x, int y) {
		startxpoint = x;
		startyPoint = y;
		// Any press starts propelling and any release stops it, so the whole screen works as one
		// hold control.
		controller.setKeepPropelling(true);
		
	}
	
	
	protected void showNotify() {
		if (!controller.isGameOver()) {

			controller.setPaused(false);
			// The flag is cleared directly, so a touch or key held before hiding does not keep
			// propelling.
			controller.isKeepPropelling=false;
		}
	}

	protected void keyRepeated(int keyCode) {

		String key = getKeyName(keyCode);
		if (key.equals("Space")) {
			// Held Space keeps propelling through repeats, and releasing Space stops it. A single
			// press of Space jumps instead.
			controller.setKeepPropelling(true);
		}

	}

	protected void keyReleased(int keyCode) {

		String key = getKeyName(keyCode);
		if (key.equals("Space")) {
			controller.setKeepPropelling(false);
		}

	}

	protected void keyPressed(int keyCode) {
		System.out.println(getKeyName(keyCode) + getGameAction(keyCode));

		String key = getKeyName(keyCode);
		// A host that gives a full-screen canvas no commands sends the right soft key instead.
		if (key.equals("SOFT2")) {
			commandAction(backCommand, this);
		}
		if (key.equals("Space")) {
			controller.jump();
		}

		int gameAction = getGameAction(keyCode);
		switch (gameAction) {

		case FIRE:
			// FIRE jumps on its own, separately from the Space name check above.
			controller.jump();
			break;
		default:

		}

		// For QWERTY and generic keys
		if (getKeyName(keyCode).equals("2") || getKeyName(keyCode).equals("4") || getKeyName(keyCode).equals("6")
				|| getKeyName(keyCode).equals("8")) {
			
		}

	}
	/********************************** ENd Handling **********************************/

	public void commandAction(Command c, Displayable d) {
		 
		if (c == backCommand) {
			
			// The alert is shown first and the controller paused after it. The alert's No handler
			// resumes it.
			exitConfirmation(" ", "Are you sure you want to exit?");
			if (!controller.isGameOver()) {
				controller.setPaused(true);
			}
		}
	}

	protected void hideNotify() {
		if (!controller.isGameOver()) {

			// Showing the Back alert hides this canvas too, so this pause pairs with the unpause
			// in showNotify.
			controller.setPaused(true);
		}
	}
	 

}
