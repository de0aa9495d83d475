/*
 * Callback through which a finished AnimationSprite asks its owner to drop it.
 */
package in.veltafen.jpride.objects;

interface AnimationCompleteListener {

    public void onAnimationComplete(AnimationSprite sprite);
}
