/*
 * Main menu canvas that scales a background to Config's screen size, draws three YeloFocus buttons
 * over it, and moves focus between them with up/down keys or pointer presses. Choices go through
 * MainMidlet.display: New Game shows GameScreen.getinstance(), Help builds a new HelpScreen from
 * Config's help text and images, and Exit or Back builds a new ExitScreen. Pointer input splits
 * the work: a press only moves focus, and a release opens a screen judged by its own coordinates.
 */
package in.veltafen.jpride.screen;

import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.common.ScaleImage;
import in.veltafen.jpride.common.YeloFocus;
import in.veltafen.jpride.midlet.MainMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

    /**
     * Home menu canvas with three stacked buttons (New Game, Help, Exit). At most one of the
     * three has focus at a time, and key and pointer handlers keep that true.
     */
    public class HomeScreen extends  Canvas implements CommandListener{



	YeloFocus newGameButton;
	YeloFocus helpButton;
	YeloFocus exitButton;
	
	public static Image homeScreenImage;
	private Command  backCommand;
	Alert  alert;
	
	 public HomeScreen()
	 {
		 this.setFullScreenMode(true);
		 
		 // The background is scaled to Config.SCREEN_WIDTH and SCREEN_HEIGHT, which SplashScreen's
		 // constructor fills from its canvas size. The field is static, so each new HomeScreen
		 // replaces the shared image.
		 homeScreenImage=ScaleImage.CreateScaledImage(Config.getFolderImage(Config.HOMESCREEN,Config.home_bg),Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT);
		 // The three buttons share every argument except the fourth (38, 58, 78) and the label.
		 newGameButton=new YeloFocus(Config.focusButton,Config.unFocusButton,50,38,Config.HOMESCREEN,43,16,"New Game",0);
		 helpButton=new YeloFocus(Config.focusButton,Config.unFocusButton,50,58,Config.HOMESCREEN,43,16,"Help",0);
		 exitButton=new YeloFocus(Config.focusButton,Config.unFocusButton,50,78,Config.HOMESCREEN,43,16,"Exit",0);
		 // Focus starts on New Game, so a select key pressed at once opens the game.
		 newGameButton.setFocus(true);
		 backCommand = new Command("Back", Command.BACK, 1);
		 this.addCommand(backCommand);
		 this.setCommandListener(this);
		
	 }

	 protected void paint(Graphics g)
	 {
		 // background
		
		 g.drawImage(homeScreenImage,0,0,0);
		
		 // Buttons are drawn after the background so they appear over it.
		 newGameButton.draw(g,0);
		 helpButton.draw(g,0);
		 exitButton.draw(g,0);

	 }
	 protected void pointerPressed(int x, int y) {
		 // A hit needs the point strictly inside the button's image bounds, so a press exactly on
		 // an edge misses. A press on no button leaves focus as it was but still repaints.
		 if (x > newGameButton.getXCordinate() && x < newGameButton.getXCordinate() +  newGameButton.getImageWidth() && y > newGameButton.getyCordinates() && y < newGameButton.getyCordinates() + newGameButton.getImageHeight()) {
			 System.out.println("hi");
			 newGameButton.setFocus(true);
			 helpButton.setFocus(false);
			 exitButton.setFocus(false);

			            
		 } else if (x > helpButton.getXCordinate() && x < helpButton.getXCordinate() +  helpButton.getImageWidth() && y > helpButton.getyCordinates()&& y < helpButton.getyCordinates() + helpButton.getImageHeight()) {
			 newGameButton.setFocus(false);
			 helpButton.setFocus(true);
			 exitButton.setFocus(false);

		 } else if (x > exitButton.getXCordinate() && x < exitButton.getXCordinate() +  exitButton.getImageWidth() && y > exitButton.getyCordinates() && y <  exitButton.getyCordinates() + exitButton.getImageHeight()) { 
			 newGameButton.setFocus(false);
			 helpButton.setFocus(false);
			 exitButton.setFocus(true);

		 } 
		         repaint();

	 }
	 protected void pointerReleased(int x, int y) {
		            // A release opens whichever button lies under the release point, even if the
		            // press began on another button or focus is elsewhere.
		            if (x > newGameButton.getXCordinate() && x < newGameButton.getXCordinate() +  newGameButton.getImageWidth() && y > newGameButton.getyCordinates() && y < newGameButton.getyCordinates() + newGameButton.getImageHeight()) {
			                MainMidlet.display.setCurrent(GameScreen.getinstance());
		            } else if (x > helpButton.getXCordinate() && x < helpButton.getXCordinate() +  helpButton.getImageWidth() && y > helpButton.getyCordinates()&& y < helpButton.getyCordinates() + helpButton.getImageHeight()) {
		            	 MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, Config.helpImages));

		            } else if (x > exitButton.getXCordinate() && x < exitButton.getXCordinate() +  exitButton.getImageWidth() && y > exitButton.getyCordinates() && y <  exitButton.getyCordinates() + exitButton.getImageHeight()) { 
		            	 MainMidlet.display.setCurrent(new ExitScreen());
		            }
	 }
	 protected void keyPressed(int keyCode) {
		 
		 String key = this.getKeyName(keyCode);
		 System.out.println("key" + key);
		 // A host that gives a full-screen canvas no commands sends the right soft key instead.
		 if (key.equals("SOFT2")) {
			 commandAction(backCommand, this);
		 }
		 // The "g" key name or the FIRE game action acts as select. When neither of the first two
		 // buttons has focus, Exit is chosen.
		 if (key.equals("g") || this.getGameAction(keyCode) == Canvas.FIRE) {
			 if (newGameButton.IsFocus) { 
				 MainMidlet.display.setCurrent(GameScreen.getinstance());
			 } else if (helpButton.IsFocus) { 
				 MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, Config.helpImages)); 
			 } else {
				 exitButton.IsFocus=true;
				 MainMidlet.display.setCurrent(new ExitScreen());        
			 }

		 }

		 // FIRE is neither UP nor DOWN, so a select key passes through this switch untouched.
		 switch (this.getGameAction(keyCode)) {
		 case Canvas.UP: {
			 
			 // Up moves from Exit to Help and from Help to New Game. On New Game nothing changes,
			 // so focus does not wrap.
			 if (exitButton.IsFocus) {
			 
				 helpButton.setFocus(true);
				 newGameButton.setFocus(false);
				 exitButton.setFocus(false); 
			 } else if (helpButton.IsFocus) { 
			 
				 newGameButton.setFocus(true);
				 helpButton.setFocus(false);
				 exitButton.setFocus(false);
			 }
			 
			 
			 
			 repaint();
			 break;
		 }
		 
		 case Canvas.DOWN: {
			 
			 // Down mirrors Up and stops at Exit: with focus on Help, two Down presses leave it on
			 // Exit.
			 if (newGameButton.IsFocus) { 
			 
				 helpButton.setFocus(true);
				 exitButton.setFocus(false);
				 newGameButton.setFocus(false);
			 } else if (helpButton.IsFocus) {
			 
				 exitButton.setFocus(true);
				 newGameButton.setFocus(false);
				 helpButton.setFocus(false); 
			 }
			 repaint();
			 break;
		 } 
		 
		 }
	}

	 public void commandAction(Command c, Displayable d) {
			
			// Back, whether from the command or from the SOFT2 key in keyPressed, shows a new
			// ExitScreen.
			if (c == backCommand) {
				MainMidlet.display.setCurrent(new ExitScreen());

			}

		}

}
