/*
 * Base for every game object. It holds a box and the world, requires draw and tick, and by default
 * offers its own top edge as a landing surface. When parent is set, rect is relative to it, and
 * the absolute getters add the parent's position.
 */
package in.veltafen.jpride.objects;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite {

   XYRect rect;
   World world;
   Sprite parent;

   public Sprite(XYRect rect, World world) {
      this.rect = rect;
      this.world = world;
   }

   protected abstract void draw(Graphics g);

   protected abstract void tick();

   public int getSurfaceForSprite(FallableSprite fallableSprite) {
      return rect.y;
   }

   public boolean intersectWith(XYRect rect2) {
      return rect.intersects(rect2);
   }

   public int getAbsoluteX() {
      if (parent != null) {
         // Adds only the parent's own rect, not the parent's absolute position, so only one level
         // of nesting is resolved.
         return parent.rect.x + rect.x;
      }
      return rect.x;
   }

   public int getAbsoluteY() {
      if (parent != null) {
         return parent.rect.y + rect.y;
      }
      return rect.y;
   }

   public XYRect getAbsoluteRect() {
      return new XYRect(getAbsoluteX(), getAbsoluteY(), rect.width, rect.height);
   }
}
