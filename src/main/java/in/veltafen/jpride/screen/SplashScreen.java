/*
 * Splash canvas that records the display size into Config, scales the splash image to fill it,
 * then calls Config.loadBitmap; paint only draws that image at the origin.
 */
package in.veltafen.jpride.screen;

import in.veltafen.jpride.common.Config;
import in.veltafen.jpride.common.ScaleImage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SplashScreen extends Canvas {

	private static Image splash;		Image screen;

	Sprite sprite;
	
public		SplashScreen()
	 {	
		 // Full-screen mode comes first so that getWidth and getHeight below give the whole
		 // display.
		 this.setFullScreenMode(true);
		 Config.SCREEN_HEIGHT=	 this.getHeight();
		 Config.SCREEN_WIDTH=			 this.getWidth();
		 System.out.println(""+Config.SCREEN_HEIGHT+Config.SCREEN_WIDTH);
	 splash=ScaleImage.CreateScaledImage(Config.getFolderImage(Config.SPLASHSCREEN,Config.splash_screen_bitmap),Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT);
	 Config.loadBitmap();
	 }

	protected void paint(Graphics g)
	 {
		g.drawImage(splash,0,0,0);

	 }
}
