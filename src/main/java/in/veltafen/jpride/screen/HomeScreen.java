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
     * Home menu canvas with three stacked buttons (New Game, Help, Exit). At most one of
     * focus1..focus3 has focus at a time, and key and pointer handlers keep that true.
     */
    public class HomeScreen extends  Canvas implements CommandListener{



	YeloFocus focus1;
	YeloFocus focus2;
	YeloFocus focus3;
	
	public static Image homeScreenImage;
	private Command  backCommand;
	Alert  alert;
	
	 public HomeScreen()
	 {
		 this.setFullScreenMode(true);
		 
		 // Uses Config.SCREEN_WIDTH and SCREEN_HEIGHT, so SplashScreen must be built before this
		 // to have set them to the real canvas size.
		 homeScreenImage=ScaleImage.CreateScaledImage(Config.getFolderImage(Config.HOMESCREEN,Config.home_bg),Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT);
		 // The three buttons share x=50 and step 20 down in y (38, 58, 78), with the same 43 by 16
		 // size arguments.
		 focus1=new YeloFocus(Config.focusButton,Config.unFocusButton,50,38,Config.HOMESCREEN,43,16,"New Game",0);
		 focus2=new YeloFocus(Config.focusButton,Config.unFocusButton,50,58,Config.HOMESCREEN,43,16,"Help",0);
		 focus3=new YeloFocus(Config.focusButton,Config.unFocusButton,50,78,Config.HOMESCREEN,43,16,"Exit",0);
		 focus1.setFocus(true);
		 backCommand = new Command("Back", Command.BACK, 1);
		 this.addCommand(backCommand);
		 this.setCommandListener(this);
		
	 }

	 protected void paint(Graphics g)
	 {
		 // background
		
		 g.drawImage(homeScreenImage,0,0,0);
		
		 focus1.draw(g,0);
		 focus2.draw(g,0);
		 focus3.draw(g,0);

	 }
	 protected void pointerPressed(int x, int y) {
		 // Bounds are strict, so a tap exactly on a button's edge selects nothing. With no hit,
		 // the current focus is left unchanged.
		 if (x > focus1.getXCordinate() && x < focus1.getXCordinate() +  focus1.getImageWidth() && y > focus1.getyCordinates() && y < focus1.getyCordinates() + focus1.getImageHeight()) {
			 System.out.println("hi");
			 focus1.setFocus(true);
			 focus2.setFocus(false);
			 focus3.setFocus(false);

			            
		 } else if (x > focus2.getXCordinate() && x < focus2.getXCordinate() +  focus2.getImageWidth() && y > focus2.getyCordinates()&& y < focus2.getyCordinates() + focus2.getImageHeight()) {
			 focus1.setFocus(false);
			 focus2.setFocus(true);
			 focus3.setFocus(false);

		 } else if (x > focus3.getXCordinate() && x < focus3.getXCordinate() +  focus3.getImageWidth() && y > focus3.getyCordinates() && y <  focus3.getyCordinates() + focus3.getImageHeight()) { 
			 focus1.setFocus(false);
			 focus2.setFocus(false);
			 focus3.setFocus(true);

		 } 
		         // Repaints even when the press hit no button.
		         repaint();

	 }
	 /**
	  * A press only moves focus. The screen changes on release, and only if the release falls
	  * inside a button, whatever was pressed.
	  */
	 protected void pointerReleased(int x, int y) {
		            if (x > focus1.getXCordinate() && x < focus1.getXCordinate() +  focus1.getImageWidth() && y > focus1.getyCordinates() && y < focus1.getyCordinates() + focus1.getImageHeight()) {
			                MainMidlet.display.setCurrent(GameScreen.getinstance());
		            } else if (x > focus2.getXCordinate() && x < focus2.getXCordinate() +  focus2.getImageWidth() && y > focus2.getyCordinates()&& y < focus2.getyCordinates() + focus2.getImageHeight()) {
		            	 MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, Config.helpImages));

		            } else if (x > focus3.getXCordinate() && x < focus3.getXCordinate() +  focus3.getImageWidth() && y > focus3.getyCordinates() && y <  focus3.getyCordinates() + focus3.getImageHeight()) { 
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
			 if (focus1.IsFocus) { 
				 MainMidlet.display.setCurrent(GameScreen.getinstance());
			 } else if (focus2.IsFocus) { 
				 MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, Config.helpImages)); 
			 } else {
				 focus3.IsFocus=true;
				 MainMidlet.display.setCurrent(new ExitScreen());        
			 }

		 }

		 // Runs after the "g" check, so one key can both select and move focus. UP on the top
		 // button and DOWN on the bottom button do nothing; focus does not wrap.
		 switch (this.getGameAction(keyCode)) {
		 case Canvas.UP: {
			 
			 if (focus3.IsFocus) {
			 
				 focus2.setFocus(true);
				 focus1.setFocus(false);
				 focus3.setFocus(false); 
			 } else if (focus2.IsFocus) { 
			 
				 focus1.setFocus(true);
				 focus2.setFocus(false);
				 focus3.setFocus(false);
			 }
			 
			 
			 
			 repaint();
			 break;
		 }
		 
		 case Canvas.DOWN: {
			 
			 if (focus1.IsFocus) { 
			 
				 focus2.setFocus(true);
				 focus3.setFocus(false);
				 focus1.setFocus(false);
			 } else if (focus2.IsFocus) {
			 
				 focus3.setFocus(true);
				 focus1.setFocus(false);
				 focus2.setFocus(false); 
			 }
			 repaint();
			 break;
		 } 
		 
		 }
	}

	 public void commandAction(Command c, Displayable d) {
			
			// Back from the home menu goes to the exit screen rather than another screen.
			if (c == backCommand) {
				MainMidlet.display.setCurrent(new ExitScreen());

			}

		}

}
