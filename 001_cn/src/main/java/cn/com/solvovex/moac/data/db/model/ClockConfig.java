package cn.com.solvovex.moac.data.db.model;

/**
 * The unit's position and the distance (metres) around it where clocking in is allowed.
 */
public class ClockConfig {

    private double latitude;
    private double longitude;
    private double radius;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
    }
}
