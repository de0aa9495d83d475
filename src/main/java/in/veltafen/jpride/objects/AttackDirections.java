/*
 * Four attack direction codes, one to four; plain values, not combinable bit flags.
 */
package in.veltafen.jpride.objects;

/**
 *
 * Interface defining attacking directions.
 * 
 */
public interface AttackDirections {

    public static final int DIR_LEFT =  0x0001;
    public static final int DIR_RIGHT = 0x0002;
    public static final int DIR_UP =    0x0003;
    public static final int DIR_DOWN =  0x0004;
}
