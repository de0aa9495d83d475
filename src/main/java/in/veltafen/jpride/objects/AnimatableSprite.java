/*
 * A sprite that owns a list of frame animations. Each draw paints and advances every one, and each
 * animation reports back through onAnimationComplete to be dropped from the list.
 */
package in.veltafen.jpride.objects;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class AnimatableSprite  extends Sprite implements AnimationCompleteListener {

    private Vector animations = new Vector(10);
    public AnimatableSprite(XYRect sourceRect, World parent) {
        super(sourceRect, parent);
    }

    /**
     * Null is ignored; adding the same animation twice makes it draw and tick twice per frame.
     */
    public void addAnimation(final AnimationSprite anim) {
        if(anim != null) {
            anim.setAnimationListener(this);
            animations.addElement(anim);
        }
    }


    protected void draw(Graphics g) {
        if(animations.isEmpty()) {
            return;
        }
        // A copy is walked, so an animation that completes and removes itself does not make the
        // next one miss this frame.
        AnimationSprite[] list = new AnimationSprite[animations.size()];
        animations.copyInto(list);
        for(int i = 0; i < list.length; i++) {
            AnimationSprite element = list[i];
            element.draw(g);
            element.tick();
        }
    }

    public void onAnimationComplete(AnimationSprite sprite) {
        // A completion reported again after removal finds nothing to remove.
        if(animations.contains(sprite)) {
            animations.removeElement(sprite);
        }
    }

}
