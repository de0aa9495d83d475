package in.veltafen.jpride.screen;

import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.midlet.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Help page over the home background: the title, then each text under its picture, entry by
 * entry. UP and DOWN scroll it when it is taller than the screen; Back, "g" or FIRE returns home.
 */
public class HelpScreen extends Canvas implements CommandListener {

	private String title;
	private String[] text;
	/**
	 * Indexed in step with text; a null entry has no picture.
	 */
	private Image[] images;
	private Command backCommand;
	private Font font = Font.getDefaultFont();
	/**
	 * How far the page is scrolled up, in pixels.
	 */
	private int scrollY;
	/**
	 * Height of the whole page, measured by the last paint.
	 */
	private int helpHeight;

	public HelpScreen(String title, String[] text, Image[] images) {
		setFullScreenMode(true);
		this.title = title;
		this.text = text;
		this.images = images;
		backCommand = new Command("Back", Command.BACK, 1);
		this.addCommand(backCommand);
		this.setCommandListener(this);
	}

	protected void paint(Graphics g) {
		g.drawImage(HomeScreen.homeScreenImage, 0, 0, 0);
		g.setColor(Config.NONFOCUS_COLOR);
		g.setFont(font);
		int y = -scrollY;
		g.drawString(title, (Config.SCREEN_WIDTH - font.stringWidth(title)) / 2, y, 0);
		y += font.getHeight();
		for (int i = 0; i < text.length; i++) {
			if (images[i] != null) {
				g.drawImage(images[i], (Config.SCREEN_WIDTH - images[i].getWidth()) / 2, y, 0);
				y += images[i].getHeight();
			}
			y = Config.drawMultilineString(g, font, text[i], 0, y, 0, Config.SCREEN_WIDTH);
		}
		helpHeight = y + scrollY;
	}

	protected void keyPressed(int keyCode) {
		String key = getKeyName(keyCode);
		// The right soft key stands for Back where a full-screen canvas gets no commands.
		if (key.equals("g") || getGameAction(keyCode) == FIRE || key.equals("SOFT2")) {
			MainMidlet.display.setCurrent(new HomeScreen());
			return;
		}
		switch (getGameAction(keyCode)) {
		case UP:
			scrollY = Math.max(0, scrollY - font.getHeight());
			break;
		case DOWN:
			scrollY = Math.max(0, Math.min(helpHeight - Config.SCREEN_HEIGHT, scrollY + font.getHeight()));
			break;
		}
		repaint();
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}
}
