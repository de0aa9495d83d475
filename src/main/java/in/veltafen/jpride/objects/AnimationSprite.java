package in.veltafen.jpride.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimationSprite extends Sprite {

    private final Image[] frames;
    private AnimationCompleteListener listener;
    private int frameCount;
    private int animationCount;
    private final Sprite parent;
    private boolean isStopped; //if true, means animation should be stopped now
    private boolean isPaused; //if true, means animation should be paused currently, may be resumed later
    private Object cookie;  //a generic object, can be used by client apps for maintaining a state or contextual data
    private int id; //identification of this animation sprite
    private int frequency; //frequency of animation frames

    /**
     * frames must be non-empty, since the bounds come from frames[0]. A frequency of 0 becomes 1,
     * and the animation plays once by default.
     */
    public AnimationSprite(Image[] frames, int initialX, int initialY, int frequency, Sprite parent, int id) {
        super(new XYRect(initialX, initialY, frames[0].getWidth(),
                frames[0].getHeight()), null);
        this.id = id;
        this.frequency = frequency == 0 ? 1 : frequency;
        this.frames = frames;
        this.parent = parent;
        this.animationCount = 1;
    }

    public void setAnimationListener(AnimationCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * A count of -1 loops forever; 0 hides the frames and reports completion on the next tick.
     */
    public void setAnimationCount(int count) {
        this.animationCount = count;
    }

    protected void draw(final Graphics g) {

        if (isPaused) {
            return;
        }

        if (animationCount != 0) {
            g.drawImage(frames[frameCount], parent.getAbsoluteX() + rect.x,
                    parent.getAbsoluteY() + rect.y, 0);
        }
        // Completion is reported after the current frame is drawn, so the last frame still shows.
        if (isStopped) {
            notifyAnimationCompletion();
        }
    }

    public void setStopped(boolean stopped) {
        isStopped = stopped;
    }

    public boolean isStopped() {
        return isStopped;
    }

    public void setCookie(Object cookie) {
        this.cookie = cookie;
    }

    public Object getCookie() {
        return cookie;
    }

    /**
     * If 'pause' is true, this animation will be paused, else it will be
     * resumed if it was paused.
     * @param pause
     */
    public void pauseAnimation(boolean pause) {
        // The state only changes when it differs from the current one.
        if (pause ^ isPaused) {
            isPaused = pause;
        }
    }

    public int getId() {
        return id;
    }

    protected void tick() {

        if (isPaused) {
            return;
        }

        if (animationCount != 0) {
            ++frameCount;
            // A full cycle ends when the frame wraps back to 0, and that is when one play is used
            // up.
            frameCount = frameCount % frames.length;
            if (frameCount == 0 && animationCount != (-1)) {
                --animationCount;
            }
        } else {
            notifyAnimationCompletion();
        }
    }

    private void notifyAnimationCompletion() {
        if (listener != null) {
            listener.onAnimationComplete(this);
        }
    }
}
