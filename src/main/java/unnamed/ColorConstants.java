/*
 * Constants: the ART profile version tags for API 26, 27, 28 to 30 and 31 on, and the colour
 * science values of the appearance model (CAM16 matrix from XYZ to cone responses, D65 white
 * point, and the luminance of a mid-grey background, L* 50).
 */
package unnamed;

public final class ColorConstants {
    public static final byte[] KEY_API26 = {'0', '0', '1', 0};
    public static final byte[] KEY_API27 = {'0', '0', '5', 0};
    public static final byte[] KEY_API28_30 = {'0', '1', '0', 0};
    public static final byte[] KEY_API31 = {'0', '1', '5', 0};

    public static final float[][] LMS_TRANSFORM = {
        {0.401288F, 0.650173F, -0.051461F},
        {-0.250268F, 1.204414F, 0.045854F},
        {-0.002079F, 0.048952F, 0.953127F}
    };
    public static final float[] WHITE_POINT = {95.047F, 100.0F, 108.883F};

    /** Relative luminance Y (0 to 100) of L* 50: 100 * ((50 + 16) / 116)^3. */
    public static float adaptingLuminance() {
        float f = 66.0F / 116.0F;
        return 100.0F * f * f * f;
    }
}
