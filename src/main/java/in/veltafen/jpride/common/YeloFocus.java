/*
 * Draws an on-screen button from two themed images scaled to a share of the screen: the unfocused
 * image always, with the focused one laid over it when focus is set. One instance can also draw a
 * two-button dialog. drawBaseImage records the backdrop's image and position and must run before
 * the six-argument draw. That draw places a left and a right copy of the button in the backdrop's
 * lower half and the message above them. The focus flags are set from outside through the setters.
 */
package in.veltafen.jpride.common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class YeloFocus {

    public boolean IsFocusLeft = false;
    public boolean IsFocusRight = false;
    public boolean IsFocus = false;
    private String Focusbutton;
    private String Unfocusbutton;
    private String theme = "";
    private int x_coor;
    private int y_coor;
    private Image button_img;
    private Image button_focus;
    private String textOnImage;
    int textColor;

    public YeloFocus(String fimg, String unfimg, int x, int y, String folder, int w, int h, String textonImage, int TColor) {
        Focusbutton = fimg;

        Unfocusbutton = unfimg;
        theme = folder;

        // Width and height are percentages of the screen: on a 240x320 screen, w=50 and h=10 give
        // a 120x32 image.
        button_img = ScaleImage.CreateScaledImage(Config.getFolderImage(theme, Unfocusbutton), (Config.SCREEN_WIDTH * w) / 100, (Config.SCREEN_HEIGHT * h) / 100);
        button_focus = ScaleImage.CreateScaledImage(Config.getFolderImage(theme, Focusbutton), (Config.SCREEN_WIDTH * w) / 100, (Config.SCREEN_HEIGHT * h) / 100);
        // x is a percentage of the free horizontal space, so 0 is flush left, 100 flush right and
        // 50 centred: (240-120)*50/100 = 60. y is a plain percentage of screen height.
        x_coor = ((Config.SCREEN_WIDTH - button_img.getWidth()) * x) / 100;
        y_coor = (Config.SCREEN_HEIGHT * y) / 100;
        textOnImage = textonImage;
        textColor = TColor;


    }

    public void draw(Graphics g, int Anchor) {

        g.drawImage(button_img, x_coor, y_coor, Anchor);
        if (IsFocus) {
            g.drawImage(button_focus, x_coor, y_coor, Anchor);

        }
        g.setColor(textColor);
        g.setFont(font);

        // The text is centred on the button using the medium font just set, with offsets added to
        // the button's own corner.
        g.drawString(textOnImage, x_coor + ((getImageWidth()-g.getFont().stringWidth(textOnImage))/2), y_coor + ((getImageHeight()-g.getFont().getHeight())/2), Anchor);
    }

    public int getXCordinate() {
        return x_coor;
    }

    public int getyCordinates() {
        return y_coor;
    }

    public void drawBaseImage(Graphics g, Image baseImage, int x, int y) {
        g.drawImage(baseImage, x, y, 0);
        // Stored for the dialog draw, which reads these values and so needs this call first.
        this.baseImage = baseImage;
        baseImageX = x;
        baseImageY = y;

    }
    private Image baseImage;
    private int baseImagewidth;
    private int baseImageHeight;
    private int baseImageX;
    private int baseImageY;
    private int leftX;
    private int upperHalfY;
    private int buttonY;
    private int rightX;

    public void draw(Graphics g, String leftText, String rightText,String exitMessage, int color, int Anchor) {
        
         baseImagewidth = baseImage.getWidth();
         baseImageHeight = baseImage.getHeight();

        g.setColor(color);
        g.setFont(smallFont);
        // Each button is centred within its half of the backdrop. With a 200x100 backdrop at
        // (20,50) and a 60x20 button, leftX = 20+(100-60)/2 = 40, upperHalfY = 50+(50-20)/2 = 65,
        // buttonY = 115, and rightX = 20+100+20 = 140.
        leftX = baseImageX+ (((baseImagewidth/2) - button_img.getWidth())/2);
        upperHalfY= baseImageY+ (((baseImageHeight/2) - button_img.getHeight())/2);
        // buttonY shifts the buttons down by half the base image, so they sit in its lower half.
        buttonY = upperHalfY+baseImageHeight/2;

        g.drawImage(button_img, leftX, buttonY, Anchor);
        if (IsFocusLeft) {
            g.drawImage(button_focus, leftX, buttonY, Anchor);
        }

        g.drawString(leftText,  leftX+((button_img.getWidth()-g.getFont().stringWidth(leftText))/2), buttonY + ((button_img.getHeight()-g.getFont().getHeight())/2), 0);

         rightX = baseImageX + baseImagewidth/2 + (((baseImagewidth/2) - button_img.getWidth())/2);


        g.drawImage(button_img, rightX, buttonY, Anchor);
        if (IsFocusRight) {
            g.drawImage(button_focus, rightX, buttonY, Anchor);
        }

        g.drawString(rightText,  rightX+((button_img.getWidth()-g.getFont().stringWidth(rightText))/2), buttonY + ((button_img.getHeight()-g.getFont().getHeight())/2), 0);
        
        g.setColor(0);
        // The message starts two small-font lines below the backdrop's top, since g still holds
        // smallFont here. It is drawn in the medium font and wrapped to the backdrop's width.
        Config.drawMultilineString(g, font,exitMessage,baseImageX, baseImageY+( g.getFont().getHeight()*2), 0, baseImagewidth);



    }

    /**
     * These getters return positions from the most recent dialog draw, and zero before one.
     */
    public int getLeftX() {
        return leftX;
    }

    public int getRightX() {
        return rightX;
    }

    public int getY() {
        return buttonY;
    }
    Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public int getImageWidth() {
        return button_img.getWidth();
    }

    public int getImageHeight() {
        return button_img.getHeight();
    }
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    public void setFocusLeft(boolean b) {
        IsFocusLeft = b;
        System.out.println("setFocusLeft" + IsFocusLeft);
    }

    public void setFocusRight(boolean b) {
        IsFocusRight = b;
        System.out.println("setFocusRight" + IsFocusRight);
    }

    public void setFocus(boolean b) {
        IsFocus = b;
    }
    
}
