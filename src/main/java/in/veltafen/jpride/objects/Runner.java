/*
 * The player character. It picks a frame set by state, relies on the inherited jump and fall
 * physics, and after each tick checks overlap with world obstacles to collect consumables or die
 * on an Electrods hit tested against its circle. Death runs an explosion animation tagged
 * ANIM_DIE_ID; when that completes, onAnimationComplete sets STATE_DIE and starts a looping jet
 * animation, and tick clears isAlive once the die frames reach their last frame. resume returns it
 * to normal at the top with full life.
 */
package in.veltafen.jpride.objects;

import in.veltafen.jpride.common.Config;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Runner extends FallableSprite implements AttackableSprite {

   //Settings for the Runner.
   public static final int INITIAL_POWER        = 50;
   public static final int SHIELD_BERAK_LIMIT   = 10;
   public static final int FULL_LIFE            = 50;

   /**
    * Tags the explosion animation so onAnimationComplete can tell it apart from others.
    */
   private static final int ANIM_DIE_ID = 200;
   protected boolean isJumping;
   protected boolean isAlive;
   protected int     life;
   protected boolean canAttack;

   protected Vector  jumpTrajectory;
   int frequency;
   /**
    * Row 0 is used for normal running, row 1 for jumping and falling, and row 2 for dying.
    */
   Image[][] frames;
   int powers = INITIAL_POWER;
   private int shieldBreakCounter;
   private int enemyDefeatCount;
   private boolean canConsume;
   private boolean isShielded;
   private int shieldFrame;
   private int coins;
   private Circle circle;
   AnimationSprite aniJetPack;

   public Runner(int x, int y, Image[][] frames, World world) {
      super(new XYRect(x, y, frames[0][0].getWidth(), frames[0][0].getHeight()), world);
      this.frames = frames;
      mass		= 2;
      isAlive = true;
      life = FULL_LIFE;
      circle = new Circle(this);

      // Must come after mass is set, since the trajectory uses mass, and needs world to supply its
      // speed.
      initJumpTrajectoryWithJumpVelocity(Controller.MAX_JUMP_H);
   }

   /**
    * Traces a jump as points of horizontal distance and height above the start. Rising steps add v
    * to the height and lower v by mass*G; once v is at or below zero, falling steps lower the
    * height and raise v until it regains MAX_JUMP_H, then a closing point at height 0 is added.
    * Example: v 8, speed 5, mass 2 gives (0,0), (5,8), (10,12), (15,12), (20,8), (25,0).
    */
   private void initJumpTrajectoryWithJumpVelocity(int v) {
      // The trajectory is built only once per runner.
      if (jumpTrajectory == null) {
         jumpTrajectory = new Vector(22);

         boolean isUP = true;
         int x = 0;

         int y = Controller.DIS_H;
         jumpTrajectory.addElement(new XYRect(x, Controller.DIS_H - y, 0, 0));
         while (true) {
            if (isUP) {
               y-= v;
               x += world.getSpeed();
               v -= mass * G;
               XYRect r = new XYRect(x, Controller.DIS_H - y, 0, 0);
               jumpTrajectory.addElement(r);
               if (v <= 0) {
                  isUP = false;
               }
               continue;
            }
            y+= v;
            v += mass * G;
            x += world.getSpeed();
            XYRect r = new XYRect(x, Controller.DIS_H - y, 0, 0);
            jumpTrajectory.addElement(r);
            if (v >= Controller.MAX_JUMP_H) {
               jumpTrajectory.addElement(new XYRect(x + world.getSpeed(), 0, 0, 0));
               return;
            }
         }
      }
   }

   /**
    * Checked in the order jump, die, fall, so a jump flag wins over die; the box is resized to the
    * chosen set's first frame.
    */
   private Image[] getCurrentStateFrames() {
      Image[] frm;

      if (isInState(FallableSprite.STATE_JUMP)) {
         frm = frames[1];
      } else if (isInState(FallableSprite.STATE_DIE)) {
         frm = frames[2];
      } else if (isInState(FallableSprite.STATE_FALL)) {
         frm = frames[1];
      } else {
         frm = frames[0];
      }
      updateRect(frm[0]);
      return frm;
   }

   protected void draw(Graphics g) {
      Image[] frms = getCurrentStateFrames();
      // Resized again to the exact frame being drawn, keeping the bottom edge in place.
      updateRect(frms[frameCount]);
      g.drawImage(frms[frameCount], rect.x, rect.y, 0);
      super.draw(g);
   }

   protected void tick() {
      Image[] frms = getCurrentStateFrames();
      // Once the state is exactly STATE_DIE and the last die frame is showing, the runner counts
      // as dead, the jet animation stops, and frameCount stays on that last frame.
      if (getState() == FallableSprite.STATE_DIE && frameCount == frms.length - 1) {
         isAlive = false;
         if (aniJetPack != null) {
            aniJetPack.setStopped(true);
         }
      } else {
         frameCount++;
         frameCount %= (frms.length);
      }
      if (isInState(FallableSprite.STATE_JUMP)) {
         isJumping = true;
      }
      super.tick();
      // isJumping stays set from the jump's start until the bottom reaches the lower bound after
      // the physics step.
      if (isJumping && rect.y + rect.height >= getLowerBound()) {
         isJumping = false;
      }
      // Runs after the physics step, so collisions use the position from this tick.
      actionOnCollisionWithObstacles();
   }

   private void actionOnCollisionWithObstacles() {
      // Obstacle checks only apply while the base is a Platform.
      if (base == null || !(base instanceof Platform)) {
         return;
      }
      Enumeration e = world.obstacles.elements();
      while (e.hasMoreElements()) {
         Obstacles obs = (Obstacles) e.nextElement();
         if (obs.isFalling()) {
            continue;
         }
         if (!intersectWith(obs.getCollisionRect())) {
            continue;
         }
         if (obs instanceof ConsumableObstacle) {
            ConsumableObstacle cobs = (ConsumableObstacle) obs;
            // A consumable is used only once and only while canConsume is set; PWR_COIN adds a
            // coin, and any type is marked consumed.
            if (canConsume && !cobs.isConsumed()) {
               switch (cobs.getType()) {
                  case Config.PWR_COIN:
                     coins++;
                     break;
               }
               cobs.setConsumed(true);
            }
         } else if (obs instanceof Electrods) {
            Electrods electrods = (Electrods) obs;
            // Marking electrodes destroyed on the first hit keeps one contact from killing the
            // runner again on later ticks.
            if (electrods.isDestroyed()) {
               continue;
            }
            if (electrods.isCollidingWith(circle)) {
               electrods.setDestroyed(true);
               killWithExplosion();
            }
         }
      }
   }

   private void killWithExplosion() {
      // x and y are half the difference between the runner's size and the explosion frame's size;
      // the animation's completion returns to onAnimationComplete with ANIM_DIE_ID.
      AnimationSprite ani = new AnimationSprite(Config.EXPLOSION,
               (rect.width - Config.EXPLOSION[0].getWidth()) >> 1,
               (rect.height - Config.EXPLOSION[0].getHeight()) >> 1,
               2, this, ANIM_DIE_ID);
      addAnimation(ani);
      world.setShouldStop(true);
   }

   public void resume() {
      setState(FallableSprite.STATE_NORMAL);
      rect.y = 0;
      life = FULL_LIFE;
      isAlive	= true;
      if (aniJetPack != null) {
         // Calls the parent handler directly so the jet animation is dropped without rerunning
         // this class's die handling.
         super.onAnimationComplete(aniJetPack);
         aniJetPack = null;
      }
   }

   public int getEnemyDefeatCount() {
      return this.enemyDefeatCount;
   }

   public void inicrementEnemyDefeatCount() {
      this.enemyDefeatCount++;
   }

   public boolean isLifeNeeded() {
      // True once life is down to half of FULL_LIFE, that is 25 or less.
      if (life <= (FULL_LIFE >> 1)) {
         return true;
      } else {
         return false;
      }
   }

   public int getShieldPowerPercentage() {
      // Scaled by SHIELD_BERAK_LIMIT: a counter of 5 gives 50.
      return (shieldBreakCounter * 100) / SHIELD_BERAK_LIMIT;
   }

   public int getLifePercentage() {
      // Life 25 out of 50 gives 50.
      return (life * 100) / FULL_LIFE;
   }

   public int getCoins() {
      return coins;
   }

   public void setCoins(int coins) {
      this.coins = coins;
   }

   public int getPowers() {
      return powers;
   }

   public void setCanConsume(boolean canConsume) {
      this.canConsume = canConsume;
   }

   public boolean hasFallen() {
      // True once the bottom edge reaches the screen height.
      if (rect.y + rect.height >= Controller.DIS_H) {
         return true;
      }
      return false;
   }

   public void jumpWithVelocity(int velocityX, int velocitY) {
      if (isInState(FallableSprite.STATE_DIE)) {
         return;
      }
      // The width cancels out, so this requires rect.x to be at or right of base.rect.x; base must
      // be set.
      if (isAlive && rect.x + rect.width >= base.rect.x + rect.width) {
         this.velocityX = velocityX;
         this.velocityY = velocitY;
         // addState clears the normal and fall flags while setting the jump flag.
         addState(FallableSprite.STATE_JUMP);
      }
   }

   public void cancelJump() {

      // Turning a jump into a fall with zero speed starts the descent from rest.
      if (isJumping && isInState(FallableSprite.STATE_JUMP)) {
         addState(FallableSprite.STATE_FALL);
         velocityY = 0;
      }
   }

   protected int getAcceleration() {
      return G * mass;
   }

   /**
    * A shield absorbs the hit by lowering its counter, otherwise one life is lost; either way the
    * explosion starts and the world is told to stop, and the method always returns true.
    */
   public boolean beingAttacked(Sprite sprite) {
      if (isShielded) {
         shieldBreakCounter--;
         if(shieldBreakCounter <= 0) {
            isShielded = false;
         }
      } else {
         life--;
         isAlive = life > 0;
      }
      killWithExplosion();
      return true;
   }

   public boolean isShielded() {
      System.out.println("................................isShielded: " + (isShielded ? "true" : "false"));
      return isShielded;
   }

   public XYRect[] getjumpTrajectory() {
      // Returns a new array of the same XYRect objects, so resizing it leaves the Vector unchanged
      // but changing its points changes the stored trajectory.
      XYRect[] trajectory = new XYRect[jumpTrajectory.size()];
      jumpTrajectory.copyInto(trajectory);
      return trajectory;
   }

   public void onAnimationComplete(AnimationSprite sprite) {
      super.onAnimationComplete(sprite);
      // The jet animation is created only once and loops until tick or resume stops or removes it.
      if (sprite.getId() == ANIM_DIE_ID) {
         setState(FallableSprite.STATE_DIE);
         if (aniJetPack == null) {

            aniJetPack = new AnimationSprite(Config.JET_FALL,
                     rect.width + 20,
                     (rect.height - Config.EXPLOSION[0].getHeight()) >> 1,
                     2, this, -1);
            // -1: loop the animation indefinitely
            aniJetPack.setAnimationCount(-1);
            addAnimation(aniJetPack);
         }
      }
   }
}
