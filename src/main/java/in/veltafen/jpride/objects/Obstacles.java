/*
 * An obstacle that the world scrolls left, animates at a rate set by frequency, and can be knocked
 * into a fall off screen. tick advances a frame every frequency ticks, runs the inherited falling
 * physics only while canFall holds, and asks the world to remove it once it is a full screen width
 * left of x = 0. startFall makes it jump with a given speed and sets isFalling, which freezes
 * horizontal scrolling and moves the lower bound below the screen. Friendly obstacles collide over
 * their whole box, others over a trimmed one.
 */
package in.veltafen.jpride.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Obstacles extends FallableSprite {

   public static final int WH = 30;
   private boolean isFalling;
   private boolean canFall = true;
   private boolean isWalkable;
   private boolean isDestroyed;
   private boolean isFriendly;
   private int type;
   Image[] frames;
   private int frequencyCount;
   /**
    * Used as a modulus in tick, so it must not be zero; with 3, frames advance on every third
    * tick.
    */
   int frequency = 1;

   public Obstacles(int x, int y, Image[] frames, int type, boolean isFriendly, World world) {
      super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()), world);
      this.isFriendly = isFriendly;
      this.type = type;
      this.frames = frames;
      // Mass 2 makes each tick of falling add 4 to the speed.
      mass = 2;
      isWalkable = true;
   }

   /**
    * Treats the given x and y as the bottom-right corner and shifts the box so it ends there; this
    * constructor leaves frames null.
    */
   public Obstacles(XYRect rect, World world) {
      super(rect, world);
      rect.x -= rect.width;
      rect.y -= rect.height;
   }

   protected void draw(Graphics g) {
      g.drawImage(frames[frameCount], rect.x, rect.y, 0);
      super.draw(g);
   }

   public XYRect getCollisionRect() {
      if (isFriendly) {
         // Returns the live rectangle itself, so a caller that changes it moves the obstacle.
         return rect;
      }
      int dx = rect.width / 10;
      int dy = rect.height / 5;
      return new XYRect(rect.x + dx, rect.y + dy, rect.width - (2 * dx), rect.height - dy);
   }

   protected void tick() {
      frequencyCount++;
      // frequencyCount is reset on each frame step, so it never grows past frequency.
      if (frequencyCount % frequency == 0) {
         //increment the frame count to show animation for this obstacle.
         frameCount++;
         frameCount %= frames.length;
         frequencyCount = 0;
      }
      if (canFall) {
         super.tick();
      }
      if (rect.x <= -Controller.DIS_W) {
         world.removeSprite(this);
      }
   }

   /**
    * Has the same effect as setDestroyed(true).
    */
   public void blastOff() {
      if (isDestroyed) {
         return;
      }
      isDestroyed = true;
   }

   public void moveWithSpeed(int speed) {
      // An obstacle knocked into a fall no longer scrolls with the world.
      if (isFalling) {
         return;
      }
      rect.x -= speed;
   }

   //Getter Setter;
   public boolean isFriendly() {
      return isFriendly;
   }

   public void setFriendly(boolean isFriendly) {
      this.isFriendly = isFriendly;
   }

   public boolean isWalkable() {
      return isWalkable;
   }

   public void setWalkable(boolean isWalkable) {
      this.isWalkable = isWalkable;
   }

   public boolean isDestroyed() {
      return isDestroyed;
   }

   public void setDestroyed(boolean isDestroyed) {
      this.isDestroyed = isDestroyed;
   }

   public int getType() {
      return type;
   }

   public void setType(int type) {
      this.type = type;
   }

   public boolean isCanFall() {
      return canFall;
   }

   public void setCanFall(boolean canFall) {
      this.canFall = canFall;
   }

   public void startFall(int velocity) {
      velocityY = velocity;
      // setState drops every other flag; the inherited tick then rises by velocity, slowing by 4
      // per tick, and falls toward a bound below the screen.
      setState(FallableSprite.STATE_JUMP);
      isFalling = true;
   }

   protected int getLowerBound() {
      if (isFalling) {
         return Controller.DIS_H + rect.height;
      } else {
         return super.getLowerBound();
      }
   }

   public boolean isFalling() {
      return isFalling;
   }
}
