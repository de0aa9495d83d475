package in.veltafen.jpride.objects;

/**
 *
 * Defines an abstraction of a circle with center and radius , for
 * performing collision detection of the enclosing sprite with other
 * sprites.
 */
class Circle {

    private int x;
    private int y;
    private double radius;
    private final Sprite sprite;
    public Circle(Sprite sprite) {
        this.sprite = sprite;
    }

    /**
     *
     * @return radius of the circle
     */
    public double getRadius() {
        // The radius is half the larger side, so the circle covers the sprite's longer dimension.
        radius = Math.max(sprite.rect.width, sprite.rect.height) >> 1;
        return radius;
    }

    /**
     *
     * @return X component of this object's center
     */
    public int getX() {
        // This uses the radius stored by the last getRadius call, so call getRadius first or the
        // centre stays at the corner.
        x = (int) (sprite.rect.x + radius);
        return x;
    }

    /**
     *
     * @return Y component of this object's center
     */
    public int getY() {
        y = (int) (sprite.rect.y + radius);
        return y;
    }
}
