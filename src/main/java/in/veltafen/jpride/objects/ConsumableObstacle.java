package in.veltafen.jpride.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Once consumed, it is neither drawn nor animated, and it stays in the world until it has scrolled
 * a full screen width left of x = 0.
 */
public class ConsumableObstacle extends Obstacles {

    private boolean isConsumed;

    public ConsumableObstacle(int x, int y, Image[] frames, World parent) {
        super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()), parent);
        this.frames = frames;
        mass = 3;
        // It stays in place and cannot be walked on.
        setCanFall(false);
        setWalkable(false);
    }

    public ConsumableObstacle(int x, int y, Image[] frames, int type, boolean isFriendly, World parent) {
        this(x, y, frames, parent);
        setFriendly(isFriendly);
        setType(type);
    }

    protected void draw(Graphics g) {
        if (isConsumed) {
            return;
        }
        super.draw(g);
    }

    protected void tick() {
        if (isConsumed) {
            // Like any obstacle, it leaves the world a full screen width left of x = 0.
            if (rect.x <= -Controller.DIS_W) {
                world.removeSprite(this);
            }
            return;
        }
        super.tick();
    }

    public boolean isConsumed() {
        return isConsumed;
    }

    /**
     *
     * @param isConsumed whether this object has been consumed,
     * or is still active.
     */
    public void setConsumed(boolean isConsumed) {
        this.isConsumed = isConsumed;
    }
}
