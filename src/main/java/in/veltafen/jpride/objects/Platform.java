/*
 * A ground strip whose image is drawn twice side by side and shifted by the world speed each tick,
 * wrapping so the pair covers the view. It also answers which height a falling sprite should land
 * on, preferring the top of an obstacle it stands over.
 */
package in.veltafen.jpride.objects;

import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Platform extends Sprite {

   private int dx;
   private Image bmp;

   public Platform(XYRect rect, boolean isWithObstacles, Image bmp, World world) {
      super(rect, world);
      this.bmp = bmp;
      // The height comes from the image, overriding whatever the passed rectangle held.
      rect.height = bmp.getHeight();
      if (isWithObstacles) {
         initObstacles();
      }
   }

   private void initObstacles() {
   }

   protected void draw(Graphics g) {
      g.drawImage(bmp, -dx, rect.y, 0);
      // With an image 200 wide and dx 50, the copies start at -50 and 150.
      g.drawImage(bmp, (bmp.getWidth() - dx), rect.y, 0);
   }

   protected void tick() {
      dx += world.getSpeed();
      // Keeps dx in the range 0 to image width minus one while the speed is not negative.
      dx %= bmp.getWidth();
   }

   public int getSurfaceForSprite(FallableSprite fallableSprite) {
      XYRect collRect;
      Enumeration e = world.obstacles.elements();

      while (e.hasMoreElements()) {
         Obstacles ob = (Obstacles) e.nextElement();
         collRect = ob.getCollisionRect();
         if (ob instanceof ConsumableObstacle ||
         		fallableSprite.equals(ob) ||
                  ob.isDestroyed() ||
                  fallableSprite.rect.x < collRect.x) {
            //The Consumable obstacle can't be a surface.
            continue;
         }
         // Only a sprite whose x lies between the obstacle's collision left edge and its middle
         // counts: collision x 100 and width 40 accept x from 100 to 120.
         if (fallableSprite.rect.x > collRect.x + (collRect.width >> 1)) {
            //The sprite is not over the obstacle
            continue;
         }
         // The first match in world.obstacles order wins; with none, the platform's own top is
         // used.
         return collRect.y;
      }
      return super.getSurfaceForSprite(fallableSprite);
   }
}
