/*
 * Gives sprites vertical motion over a base sprite. A bit-flag state (normal, jump, fall, die)
 * drives tick: it starts a fall when the sprite leaves its base horizontally or hangs above the
 * lower bound, lifts the sprite while jumping, drops it while falling under a pull of mass times G
 * per tick, and lands it on the line returned by getLowerBound. addState, removeState and setState
 * edit the flags and reset frameCount so subclasses restart their animation. setBase must be
 * called before tick or getLowerBound, since both read base.rect.
 */
package in.veltafen.jpride.objects;

import javax.microedition.lcdui.Image;

public abstract class FallableSprite extends AnimatableSprite {

   public static final int G = 2;
   /**
    * The state values are distinct powers of two, so several can be held at once in one int.
    */
   public static final int STATE_NORMAL = 1;
   public static final int STATE_JUMP = 2;
   public static final int STATE_FALL = 4;
   public static final int STATE_DIE = 8;
   public static final float COEFFICIENT_OF_KF = .4F;
   /**
    * Read as a speed whose direction depends on state: the jump block subtracts it from y and the
    * fall block adds it.
    */
   protected int velocityY;
   protected int velocityX;
   protected int mass = 1;
   protected Sprite base;
   protected int friction;
   int previousState;
   int frameCount;

   /**
    * Starts as STATE_NORMAL; holds a combination of the STATE_ flags.
    */
   private int state = STATE_NORMAL;

   public FallableSprite(XYRect rect, World world) {
      super(rect, world);
   }

   protected void tick() {
      //det whether the sprite should fall or not.
      int lb = getLowerBound();
      // The leave-the-base test only runs while the sprite is neither jumping nor already falling.
      if (!isInState(STATE_JUMP) && !isInState(STATE_FALL)) {
         if (rect.x > (base.rect.x + base.rect.width) ||
                  rect.x < (base.rect.x) ||
                  rect.y + rect.height < lb) {
            addState(STATE_FALL);
         }
      }

      if (isInState(STATE_FALL)) {
         // Moves first and then accelerates, so a fall from rest with mass 2 moves 0, then 4, then
         // 8 pixels on successive ticks.
         rect.y += velocityY;
         velocityY += (mass * G);

         // Landing clamps the bottom edge exactly onto the bound and clears both the speed and the
         // fall flag.
         if (rect.y + rect.height >= lb) {
            rect.y = lb - rect.height;
            velocityY = 0;
            removeState(STATE_FALL);
         }
      }
      if (isInState(STATE_JUMP)) {
         // Rises only while the top is below the vertical middle of world.ceiling; reaching it
         // zeroes the speed, which ends the jump just below.
         if (rect.y > (world.ceiling.rect.y + (world.ceiling.rect.height >> 1))) {
            rect.y -= velocityY;
            velocityY -= (mass * G);
         } else {
            velocityY = 0;
         }
         // At the apex the jump turns into a fall, and the fall block moves it from the next tick
         // on. Example: velocityY 6 with mass 2 rises 6 (v becomes 2), then 2 (v becomes -2), then
         // switches to falling.
         if (velocityY <= 0) {
            addState(STATE_FALL);
         }
      }
   }

   public boolean isOnTheBase() {
      int lb = getLowerBound();
      if (rect.y + rect.height >= lb) {
         return true;
      }
      return false;
   }

   public int getState() {
      return state;
   }

   public void setBase(Sprite base) {
      this.base = base;
   }

   private int getMomentum() {
      return velocityX * mass;
   }

   private float getKineticFriction() {
      return (getMomentum() * COEFFICIENT_OF_KF);
   }

   /**
    * The bound is the base's vertical middle while the sprite's horizontal centre is at or right
    * of the base's left edge and its bottom is not below the base's bottom; otherwise it is DIS_H
    * plus the sprite height, which lets the sprite drop fully off screen.
    */
   protected int getLowerBound() {
      if (base.rect.x <= (rect.x + (rect.width >> 1)) &&
               (rect.y + rect.height) <= (base.rect.y + base.rect.height)) {
         return base.rect.y + (base.rect.height >> 1);
      } else {
         return Controller.DIS_H + rect.height;
      }
   }

   public boolean isInState(int state) {
      // True only if every bit of the argument is set, so a combined mask requires all of its
      // flags.
      if ((this.state & state) == state) {
         return true;
      }
      return false;
   }

   public void addState(int state) {
      previousState = this.state;
      this.state |= state;
      frameCount = 0;
      // The switch tests the argument, not the combined state, so a combined mask matches no case
      // and is only ORed in. Example: state FALL|NORMAL (5) with addState(STATE_JUMP) becomes 7,
      // then both NORMAL and FALL are cleared, leaving 2.
      switch (state) {
         case STATE_NORMAL:
            this.state &= ~(STATE_FALL);
            break;

         case STATE_JUMP:
            this.state &= ~(STATE_NORMAL);
            this.state &= ~(STATE_FALL);
            break;

         case STATE_FALL:
            this.state &= ~(STATE_JUMP);
            break;
         case STATE_DIE:
            this.state &= ~(STATE_NORMAL);
            this.state &= ~(STATE_FALL);
            break;
      }
   }

   /**
    * Replaces the whole flag set, skipping the conflict clearing done by addState.
    */
   public void setState(int state) {
      this.state = state;
      frameCount = 0;
   }

   public void removeState(int state) {
      this.state &= ~state;
      frameCount = 0;
   }

   void updateRect(Image frm) {
      int oldHeight = rect.height;
      rect.width = frm.getWidth();
      rect.height = frm.getHeight();
      // Keeps the bottom edge fixed while the size changes: an old height of 40 and a new one of
      // 30 move y down by 10.
      rect.y = rect.y + (oldHeight - rect.height);
   }
}
