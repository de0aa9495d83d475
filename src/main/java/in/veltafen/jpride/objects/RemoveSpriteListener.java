/*
 * Single callback through which something is asked to remove a sprite.
 */
package in.veltafen.jpride.objects;

public interface RemoveSpriteListener {
   public void removeSprite(Sprite sprite);
}
