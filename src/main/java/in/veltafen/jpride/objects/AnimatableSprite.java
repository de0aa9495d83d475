package in.veltafen.jpride.objects;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Draws and advances every attached animation each frame; finished animations remove themselves
 * through onAnimationComplete.
 */
public abstract class AnimatableSprite  extends Sprite implements AnimationCompleteListener {

    private Vector animations = new Vector(10);
    public AnimatableSprite(XYRect sourceRect, World parent) {
        super(sourceRect, parent);
    }

    public void addAnimation(final AnimationSprite anim) {
        if(anim != null) {
            // The listener is set before the animation is stored, so completion always reaches
            // this sprite.
            anim.setAnimationListener(this);
            animations.addElement(anim);
        }
    }


    protected void draw(Graphics g) {
        if(animations.isEmpty()) {
            return;
        }
        Enumeration en = animations.elements();
        while(en.hasMoreElements()) {
            AnimationSprite element = (AnimationSprite)en.nextElement();
            element.draw(g);
            element.tick();
        }
    }

    public void onAnimationComplete(AnimationSprite sprite) {
        if(animations.contains(sprite)) {
            animations.removeElement(sprite);
        }
    }

}
