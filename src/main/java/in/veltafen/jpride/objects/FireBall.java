/*
 * A projectile that moves a fixed step per tick in one of four directions, cycles its frames, and
 * asks the world to remove it when it reaches the base's bound, passes the screen edge on its side
 * of travel, or is hit while canHit holds. Because addState is overridden to do nothing, the
 * constructor's addState(STATE_JUMP) and any fall requested by the inherited tick leave the flags
 * unchanged, so unless setState or removeState is called the inherited tick adds no vertical
 * motion.
 */
package in.veltafen.jpride.objects;

import in.veltafen.jpride.common.Config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FireBall extends FallableSprite implements AttackableSprite {
   public static final int TYPE_MISSILE = 0;
   /**
    * One twentieth of the display width per tick, for example 12 pixels when DIS_W is 240.
    */
   protected int speed = Controller.DIS_W / 20;
   protected int direction;
   protected Image[] frames;
   private boolean canHit = true;

   public FireBall(int x, int y, int direction, int type, World world) {
      this(x, y, direction, getFrames(type), world);
   }

   public FireBall(int x, int y, int direction, Image[] frames, World world) {
      super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()), world);
      this.frames = frames;
      this.direction = direction;
      addState(STATE_JUMP);
   }

   private static Image[] getFrames(int type) {
      switch (type) {
         case TYPE_MISSILE:
            return Config.ROCKET;

         default:
            return Config.ROCKET;
      }
   }

   /* (non-Javadoc)
    * @see in.veltafen.jpride.objects.Sprite#draw(javax.microedition.lcdui.Graphics)
    */
   protected void draw(Graphics g) {
      // Past the right edge but within two screen widths, a red "!!!" marks its row at the right
      // border and the previous colour is put back; further away nothing is drawn.
      if (rect.x > Controller.DIS_W) {
         if (rect.x < 2 * Controller.DIS_W) {
            // off-screen to the right: show a warning marker at the edge
            int color = g.getColor();
            g.setColor(Config.RED);
            g.drawString("!!!", Controller.DIS_W - g.getFont().stringWidth("!!!"), rect.y, 0);
            g.setColor(color);
         }
      } else {
         g.drawImage(frames[frameCount], rect.x, rect.y, 0);
      }
   }

   public XYRect getCollisionRect() {
      // Trims a tenth of the width from each side and a fifth of the height from the top: a 50x20
      // ball gives dx 5 and dy 4, a 40x16 box offset by (5, 4).
      int dx = rect.width / 10;
      int dy = rect.height / 5;
      return new XYRect(rect.x + dx, rect.y + dy, rect.width - (2 * dx), rect.height - dy);
   }

   /* (non-Javadoc)
    * @see in.veltafen.jpride.objects.FallableSprite#tick()
    */
   protected void tick() {
      if (frames != null) {
         //increment the frame count to show animation for this bullet.
         frameCount++;
         frameCount %= frames.length;
      }

      switch (direction) {
         case DIR_LEFT:
            rect.x -= speed;
            break;

         case DIR_RIGHT:
            rect.x += speed;
            break;

         case DIR_UP:
            rect.y -= speed;
            break;

         case DIR_DOWN:
            rect.y += speed;
            break;
      }

      // isOnTheBase goes through getLowerBound, so base must be set before the first tick.
      if (isOnTheBase()) {
         notifyRemoval();
      }
      switch (direction) {
         case DIR_LEFT:
            // Leaving to the left uses the height, not the width, as the margin past x = 0.
            if (rect.x <= -rect.height) {
               notifyRemoval();
            }
            break;

         case DIR_RIGHT:
            if (rect.x > Controller.DIS_W) {
               notifyRemoval();
            }
            break;

         case DIR_UP:
            if (rect.y < -rect.height) {
               notifyRemoval();
            }
            break;

         case DIR_DOWN:
            if (rect.y > Controller.DIS_H) {
               notifyRemoval();
            }
            break;
      }
      // The inherited tick still runs in the tick where removal was requested.
      super.tick();
   }

   public void addState(int state) {
      //do nothing.
   }

   /**
    * Only while canHit holds does a hit remove the ball and report success.
    */
   public boolean beingAttacked(Sprite sprite) {
      if (canHit) {
         notifyRemoval();
         return true;
      }
      return false;
   }

   /**
    * Works as a one-way latch: once canHit is false, later calls cannot set it back to true.
    */
   public void setCanHit(boolean canHit) {
      if (this.canHit) {
         this.canHit = canHit;
      }
   }

   private void notifyRemoval() {
      world.removeSprite(this);
   }
}
