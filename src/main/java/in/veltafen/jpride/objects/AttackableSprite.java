package in.veltafen.jpride.objects;

/**
 * Interface defining methods for sprites that can be attacked.
 *
 */
public interface AttackableSprite extends AttackDirections {

  /**
   * Defines whether this object is being attacked or not.
   * @param attacker the object attacking this sprite
   * @return true if this object is under attack, false otherwise
   */
  public boolean beingAttacked(Sprite attacker);
}
