/*
 * Shows the end-of-round popup: a heading that depends on whether a high score was set, the
 * round's score and coins, the stored coin total, and Replay and Exit buttons. Its static images,
 * focus widget and popup position are shared with ExitScreen. The constructor stores the round's
 * results and focuses Replay. Presses move focus; releases or FIRE/"g" act. Replay clears
 * GameScreen's cached instance and shows a fresh game; Exit clears it and shows a new HomeScreen.
 */
package in.veltafen.jpride.screen;

import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.common.ScaleImage;
import in.veltafen.jpride.common.YeloFocus;
import in.veltafen.jpride.midlet.MainMidlet;
import in.veltafen.jpride.store.RMSData;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameOverScreen extends Canvas {

	/**
	 * Every text line in paint is centred within this scaled background's width.
	 */
	public static Image WhiteScreenBG = ScaleImage.CreateScaledImage(Config.getImage("popup.png"), Config.getX(80), Config.getY(70));

	/**
	 * A single widget shared by both popup screens, so each screen sets its left and right flags
	 * again before use.
	 */
	public static YeloFocus focus1 = new YeloFocus(Config.focusButton, Config.unFocusButton, 88, 25, Config.HOMESCREEN, 30, 14,
			"New Game", 0x00FFFFFF);

	/**
	 * Drawn at 0,0 at full screen size, so it covers everything under the popup.
	 */
	public static Image blankScreen = ScaleImage.CreateScaledImage(Config.getImage("trans_frame.png"), Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);

	long score;
	boolean isHighScore;
	int gameOverType;
	int coins;

	public GameOverScreen(long score, int coins, int gameOverType, boolean isHighScore) {
		setFullScreenMode(true);
		this.score = score;
		this.coins = coins;
		this.isHighScore = isHighScore;
		this.gameOverType = gameOverType;

		focus1.setFocusLeft(true);
		focus1.setFocusRight(false);
	}

	/**
	 * Static initialisers run in textual order, so WhiteScreenBG already exists when these centre
	 * it. For example, a 240x320 screen with a 192x224 popup gives x=24 and y=48.
	 */
	public static int x = (Config.SCREEN_WIDTH - WhiteScreenBG.getWidth()) / 2;
	public static int y = (Config.SCREEN_HEIGHT - WhiteScreenBG.getHeight()) / 2;

	protected void paint(Graphics g) {

		// Black is set once here and used by every drawString below.
		g.setColor(0);
		g.drawImage(blankScreen, 0, 0, 0);
		focus1.drawBaseImage(g, WhiteScreenBG, x, y);

		// These locals hide the static popup position, so the statics are reached as
		// GameOverScreen.x/y. This x fits only the congratulation text; the Game Over branch
		// centres its own.
		int x = GameOverScreen.x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Congratulations!!!")) / 2;
		int y = GameOverScreen.y + g.getFont().getHeight() / 2;
		if (isHighScore) {
			g.drawString("Congratulations!!!", x, y, 0);
		} else {
			g.drawString("Game Over", GameOverScreen.x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Game Over")) / 2, y, 0);
		}

		x = GameOverScreen.x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Score: " + score)) / 2;
		// Each line steps down 80% of the font height using integer math. A 20-pixel font gives
		// 16-pixel steps.
		y = y + g.getFont().getHeight() * 80 / 100;

		g.drawString("Score: " + score, x, y, 0);

		x = GameOverScreen.x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Coins:" + coins)) / 2;
		y = y + g.getFont().getHeight() * 80 / 100;

		g.drawString("Coins:" + coins, x, y, 0);

		// The stored total is read twice, once to measure the text and once to draw it.
		x = GameOverScreen.x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Total Coins :" + RMSData.getClassicGameTotalCoins())) / 2;
		y = y + g.getFont().getHeight() * 80 / 100;

		g.drawString("Total Coins :" + RMSData.getClassicGameTotalCoins(), x, y, 0);

		// Replay is the left button and Exit the right, matching the left and right focus flags.
		focus1.draw(g, "Replay", "Exit", "", 0, 0);

	}

	protected void pointerPressed(int x, int y) {

		// A press only chooses focus. The action happens on release.
		if (x > focus1.getLeftX() && x < focus1.getLeftX() + focus1.getImageWidth() && y > focus1.getY()
				&& y < focus1.getY() + focus1.getImageHeight()) {
			System.out.println("hi");

			focus1.setFocusLeft(true);
			focus1.setFocusRight(false);
		}

		else if (x > focus1.getRightX() && x < focus1.getRightX() + focus1.getImageWidth() && y > focus1.getY()
				&& y < focus1.getY() + focus1.getImageHeight()) {

			focus1.setFocusLeft(false);
			focus1.setFocusRight(true);
		}

		else {
			return;
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {

		if (x > focus1.getLeftX() && x < focus1.getLeftX() + focus1.getImageWidth() && y > focus1.getY()
				&& y < focus1.getY() + focus1.getImageHeight()) {

			// Clearing the cache makes getinstance build a new GameScreen, and that constructor
			// starts a fresh round.
			GameScreen.screen = null;
			MainMidlet.display.setCurrent(GameScreen.getinstance());

		} else if (x > focus1.getRightX() && x < focus1.getRightX() + focus1.getImageWidth() && y > focus1.getY()
				&& y < focus1.getY() + focus1.getImageHeight()) {

			GameScreen.screen = null;
			MainMidlet.display.setCurrent(new HomeScreen());

		}

	}

	protected void keyPressed(int keyCode) {
		int gameAction = getGameAction(keyCode);
		if (gameAction == RIGHT) {

			if (focus1.IsFocusLeft) {

				focus1.setFocusRight(true);
				focus1.setFocusLeft(false);

				System.out.println("right");
			}

		} else if (gameAction == LEFT) {

			if (focus1.IsFocusRight) {
				focus1.setFocusLeft(true);
				focus1.setFocusRight(false);

				System.out.println("left");
			}
		}

		String key = getKeyName(keyCode);
		System.out.println("key" + key);

		// "g" or FIRE selects; when neither side is focused, it does nothing.
		if (key.equals("g") || gameAction == FIRE) {
			if (focus1.IsFocusLeft) {
				System.out.println("hello left");
				GameScreen.screen = null;
				MainMidlet.display.setCurrent(GameScreen.getinstance());

			} else if (focus1.IsFocusRight) {
				System.out.println("hello right");
				MainMidlet.display.setCurrent(new HomeScreen());
				GameScreen.screen = null;
			}
		}

		// Repaint runs for every key, even after switching screens.
		repaint();
	}

}
