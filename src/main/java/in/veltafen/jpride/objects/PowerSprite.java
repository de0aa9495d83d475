/*
 * A HUD item that pairs an animated icon with either a text value or a percentage bar. Each draw
 * call advances the icon by one frame, so the animation speed follows the draw rate.
 */
package in.veltafen.jpride.objects;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PowerSprite {

   private Image[] bitmap;
   protected XYRect rect;
   private int frameCount;
   private int color;

   public PowerSprite(Image[] bitmap, int x, int y) {
      this.bitmap = bitmap;
      rect = new XYRect(x, y, bitmap[0].getWidth(), bitmap[0].getHeight());
   }

   /**
    * contectWidth widens the box past the icon to leave room for the bar drawn by the percentage
    * form.
    */
   public PowerSprite(Image[] bitmap, int x, int y, int contectWidth, int color) {
      this.bitmap = bitmap;
      this.color = color;
      rect = new XYRect(x, y, bitmap[0].getWidth() + contectWidth, bitmap[0].getHeight());
   }

   /**
    * The text is drawn in black just right of the box and centred vertically against the current
    * font height.
    */
   protected void draw(Graphics g, String value) {
      g.drawImage(bitmap[frameCount], rect.x, rect.y, 0);
      frameCount++;
      frameCount %= (bitmap.length);
      Font font = g.getFont();
      g.setColor(0);
      g.drawString(value, rect.x + rect.width + 1,
               rect.y + ((rect.height - g.getFont().getHeight()) >> 1),
               0);
      g.setFont(font);
   }

   protected void draw(Graphics g, int percent) {
      g.drawImage(bitmap[frameCount], rect.x, rect.y, 0);
      frameCount++;
      frameCount %= (bitmap.length);
      g.setColor(color);
      // The bar starts one pixel after the icon. With box width 130 and icon width 30, barOffset
      // is 31 and the room is 99, so 50 percent fills 49 pixels; the bar is half the box tall and
      // a quarter down.
      int barOffset = bitmap[0].getWidth() + 1;
      g.fillRect(rect.x + barOffset, rect.y + (rect.height >> 2),
               ((rect.width - barOffset) * percent) / 100, rect.height >> 1);
      g.drawRect(rect.x + barOffset, rect.y + (rect.height >> 2),
               rect.width - barOffset, rect.height >> 1);
   }

   public void setColor(int color) {
      this.color = color;
   }
}
