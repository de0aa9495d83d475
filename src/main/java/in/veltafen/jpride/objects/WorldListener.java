/*
 * Callbacks from World; gameOver receives a Config game-over reason.
 */
package in.veltafen.jpride.objects;

public interface WorldListener {
	public static final int ENEMY_DEFEATED = 1001;
	public void taskAchieved(int taskCode);
	public void gameOver(int reason);
}
