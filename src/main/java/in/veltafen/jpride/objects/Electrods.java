package in.veltafen.jpride.objects;

import in.veltafen.jpride.common.Config;

import javax.microedition.lcdui.Image;

/**
 * An electrode collides as a rectangle rotated about its centre; the _R and _L types are diagonal.
 */
public class Electrods extends Obstacles {

    private double angle;
    private XYRect zeroAngleRect;
    private int centerX;
    private int centerY;

    /**
     * getFramesForType returns null for types outside 1 to 8, and the super constructor then
     * fails.
     */
    public Electrods(int x, int y, int type, World parent) {
        super(x, y, Electrods.getFramesForType(type), type, false, parent);
        setCanFall(false);
        centerX = rect.x + (rect.width >> 1);
        centerY = rect.y + (rect.height >> 1);
        updateZeroAngleRectAndCenter(type);
        // diagonal electrodes are tilted by 45 degrees
        switch (type) {
            case Config.OBS_ELECTROD_S_R:
                angle = 45;
                break;
            case Config.OBS_ELECTROD_S_L:
                angle = -45;
                break;
            case Config.OBS_ELECTROD_L_R:
                angle = 45;
                break;
            case Config.OBS_ELECTROD_L_L:
                angle = -45;
                break;
        }
    }

    /**
     * The hit rectangle covers 80% of the frame width and 50% of its height around the centre.
     * Diagonal types use the straight frames' size, because their own images are bounding boxes.
     */
    private void updateZeroAngleRectAndCenter(int type) {
        centerX = rect.x + (rect.width >> 1);
        centerY = rect.y + (rect.height >> 1);
        int h = 0;
        int w = 0;
        switch (type) {
            case Config.OBS_ELECTROD_S_L:
            case Config.OBS_ELECTROD_S_R:
                h = (int) (0.5 * Config.ELECTRODS_S[0][0].getHeight());
                w = (int) (0.8 * Config.ELECTRODS_S[0][0].getWidth());
                break;
            case Config.OBS_ELECTROD_L_L:
            case Config.OBS_ELECTROD_L_R:
                h = (int) (0.5 * Config.ELECTRODS_L[0][0].getHeight());
                w = (int) (0.8 * Config.ELECTRODS_L[0][0].getWidth());
                break;
            default:
                h = (int) (0.5 * frames[0].getHeight());
                w = (int) (0.8 * frames[0].getWidth());
        }
        // Only the position is refreshed after the first call; the size is fixed when the
        // rectangle is created.
        if (zeroAngleRect == null) {
            zeroAngleRect = new XYRect(centerX - (w >> 1), centerY - (h >> 1), w, h);
        } else {
            zeroAngleRect.x = centerX - (w >> 1);
            zeroAngleRect.y = centerY - (h >> 1);
        }
    }

    private static Image[] getFramesForType(int type) {
        switch (type) {
            case Config.OBS_ELECTROD_S_H:
                return Config.ELECTRODS_S[0];
            case Config.OBS_ELECTROD_S_V:
                return Config.ELECTRODS_S[3];
            case Config.OBS_ELECTROD_S_R:
                return Config.ELECTRODS_S[2];
            case Config.OBS_ELECTROD_S_L:
                return Config.ELECTRODS_S[1];
            case Config.OBS_ELECTROD_L_H:
                return Config.ELECTRODS_L[0];
            case Config.OBS_ELECTROD_L_V:
                return Config.ELECTRODS_L[3];
            case Config.OBS_ELECTROD_L_R:
                return Config.ELECTRODS_L[2];
            case Config.OBS_ELECTROD_L_L:
                return Config.ELECTRODS_L[1];
        }
        return null;
    }

    public XYRect getCollisionRect() {
        return super.getCollisionRect();
    }

    /**
     *
     * @param circle the circle for collision detection
     * @return true if this object is colliding with the passed circle, false otherwise
     */
    public boolean isCollidingWith(Circle circle) {
        // The centre is recomputed because the electrode may have moved since the last check.
        updateZeroAngleRectAndCenter(getType());
        // The circle's centre is measured from its radius, so the radius is taken first.
        double radius = circle.getRadius();

        // angle is in degrees, the trigonometric functions take radians
        double radians = Math.toRadians(angle);
        // Rotates the circle centre about the electrode's centre by the same angle, so it can be
        // tested against the unrotated rectangle.
        double unrotatedCircleX =
                Math.cos(radians) * (circle.getX() - centerX) - Math.sin(radians) * (circle.getY() - centerY) + centerX;
        double unrotatedCircleY =
                Math.sin(radians) * (circle.getX() - centerX) + Math.cos(radians) * (circle.getY() - centerY) + centerY;

        // Closest point in the rectangle to the center of circle rotated backwards(unrotated)
        double closestX;
        double closestY;

        // Find the unrotated closest x point from center of unrotated circle
        if (unrotatedCircleX < zeroAngleRect.x) {
            closestX = zeroAngleRect.x;
        } else if (unrotatedCircleX > zeroAngleRect.x + zeroAngleRect.width) {
            closestX = zeroAngleRect.x + zeroAngleRect.width;
        } else {
            closestX = unrotatedCircleX;
        }

        // Find the unrotated closest y point from center of unrotated circle
        if (unrotatedCircleY < zeroAngleRect.y) {
            closestY = zeroAngleRect.y;
        } else if (unrotatedCircleY > zeroAngleRect.y + zeroAngleRect.height) {
            closestY = zeroAngleRect.y + zeroAngleRect.height;
        } else {
            closestY = unrotatedCircleY;
        }
        // Determine collision
        double distance = findDistance(unrotatedCircleX, unrotatedCircleY, closestX, closestY);
        // Touching exactly at the radius does not count as a collision.
        if (distance < radius) {
            return true;
        } else {
            return false;
        }
    }

    private double findDistance(double fromX, double fromY, double toX, double toY) {
        double a = Math.abs(fromX - toX);
        double b = Math.abs(fromY - toY);

        return Math.sqrt((a * a) + (b * b));
    }
}
