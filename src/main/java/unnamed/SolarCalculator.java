/*
 * Takes a time in epoch milliseconds and a latitude and longitude in degrees. From these it
 * computes two instants placed symmetrically around a computed transit, plus a flag for whether
 * the time lies between them. The results are stored in mutable fields, so a single instance
 * cannot serve concurrent calls.
 */
package unnamed;

public final class SolarCalculator {

    public static SolarCalculator INSTANCE;

    public long sunsetMillis;
    /**
     * Receives transit minus the half-arc, which is the earlier instant; sunsetMillis receives
     * transit plus the half-arc. Both are set to -1 when there is no crossing.
     */
    public long sunriseMillis;
    public boolean isNight;

    public final void calculate(long time, double latitude, double longitude) {
        // days since 2000-01-01 12:00 UTC
        float days = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomalyRad = meanAnomaly;
        double center1 = Math.sin(anomalyRad) * 0.03341960161924362 + anomalyRad;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lonFraction = -longitude / 360.0;
        // lonFraction shifts the rounded day by the longitude's share of a full turn. For example,
        // longitude 90 gives -0.25, a quarter day earlier.
        double approxTransit = Math.round(days - 0.0009F - lonFraction) + 0.0009F + lonFraction;
        double transitPart = Math.sin(anomalyRad) * 0.0053 + approxTransit;
        double transit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitPart;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latitudeRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        // Cosine of the half-arc between the two crossings. Values at or beyond ±1 mean there is
        // no crossing, and the checks below handle them by setting both instants to -1.
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // At or above 1 the flag becomes true; at or below -1 it becomes false.
        if (cosHourAngle >= 1.0) {
            this.isNight = true;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            this.isNight = false;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
            return;
        }
        // Converts the arc from radians to a fraction of a day. For example, cosHourAngle 0 gives
        // acos = π/2, so hourAngle is 0.25 and the instants fall 6 hours either side of transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.sunsetMillis = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
        this.sunriseMillis = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L;
        // The flag is false only when time lies strictly between the earlier and the later
        // instant; otherwise it is true.
        if (sunriseMillis < time && sunsetMillis > time) {
            this.isNight = false;
            return;
        }
        this.isNight = true;
    }
}
