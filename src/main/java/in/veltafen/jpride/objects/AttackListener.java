package in.veltafen.jpride.objects;

/**
 * Defines the contract for communicating information regarding attacking.
 * This interface is used for allowing information regarding attacking direction,
 * the region, and the attacking object etc to components interacting with
 * AttackableSprite objects.
 */
public interface AttackListener {

    /**
     * Defines a hook for communicating a sprite's attack action to
     * listeners.
     * @param attackType type of the attack
     * @param spanX width of the attack from attacker's position
     * @param spanY height of the attack from attacker's position
     * @param param additional attack parameter
     * @param attacker the object initiating the attack.
     */
    public void attack(int attackType, int spanX, int spanY, int param, Sprite attacker);
}
