/*
 * Precomputes viewing-condition factors for a color appearance model and offers them as a ready
 * DEFAULT instance. The static block first turns the white point into per-channel responses. It
 * then derives a clamped adaptation degree, per-channel adaptation factors, a luminance-level
 * value and background factors. Finally it compresses the adapted white to get its achromatic
 * response. Instances only store these values and never recompute them.
 */
package unnamed;

public final class ColorAppearanceModel {

    public final float luminance;

    public final float achromaticResponse;

    public final float nbb;

    public final float ncb;

    public final float chromaticity;

    public final float nc;

    public final float[] adaptationFactors;

    public final float backgroundInduction;

    public final float fsRoot;

    public final float ncbFactor;

    public static final ColorAppearanceModel DEFAULT;
    static {
        final float[] whitePoint = ColorConstants.WHITE_POINT;
        final float adaptedLuminance = (float) (ColorConstants.adaptingLuminance() * 63.66197723675813 / 100.0);
        final float[][] matrix = ColorConstants.LMS_TRANSFORM;
        final float xFactor = whitePoint[0];
        final float yFactor = whitePoint[1];
        final float zFactor = whitePoint[2];
        final float[] row0 = matrix[0];
        // Each factor is one row of the LMS transform multiplied against the white point, which
        // gives the white's response on that channel.
        final float rFactor = row0[0] * xFactor + row0[1] * yFactor + row0[2] * zFactor;
        final float[] row1 = matrix[1];
        final float gFactor = row1[0] * xFactor + row1[1] * yFactor + row1[2] * zFactor;
        final float[] row2 = matrix[2];
        final float bFactor = xFactor * row2[0] + yFactor * row2[1] + zFactor * row2[2];
        // As adapted luminance rises, the exponential shrinks and the degree moves toward 1. The
        // checks below clamp the result into 0..1.
        float degree = (1.0F - (float) Math.exp((-adaptedLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        final double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // With degree 1, each factor is 100 divided by the white's channel response, so the
        // adapted white reaches 100 on every channel. With degree 0, every factor is 1.
        final float rD = 100.0F / rFactor * degree + 1.0F - degree;
        final float gD = 100.0F / gFactor * degree + 1.0F - degree;
        final float bD = 100.0F / bFactor * degree + 1.0F - degree;
        final float[] adaptationFactors = {rD, gD, bD};
        // k shrinks as luminance grows. The k4 term then fades, and the cube-root term comes to
        // dominate the value stored as backgroundInduction.
        final float k = 1.0F / (5.0F * adaptedLuminance + 1.0F);
        final float k4 = k * k * k * k;
        final float k4F = 1.0F - k4;
        final float backgroundInduction =
            0.1F * k4F * k4F * (float) Math.cbrt(adaptedLuminance * 5.0) + k4 * adaptedLuminance;
        final float luminance = ColorConstants.adaptingLuminance() / whitePoint[1];
        final double luminanceValue = luminance;
        final float ncbFactor = (float) Math.sqrt(luminanceValue) + 1.48F;
        final float nbb = 0.725F / (float) Math.pow(luminanceValue, 0.2);
        final float[] compressedFactors = {
            (float) Math.pow(adaptationFactors[0] * backgroundInduction * rFactor / 100.0, 0.42),
            (float) Math.pow(adaptationFactors[1] * backgroundInduction * gFactor / 100.0, 0.42),
            (float) Math.pow(adaptationFactors[2] * backgroundInduction * bFactor / 100.0, 0.42)
        };
        final float rC = compressedFactors[0];
        final float gC = compressedFactors[1];
        final float bC = compressedFactors[2];
        // Each compressed value c maps to 400c/(c+27.13). The result rises toward 400 but never
        // reaches it.
        final float[] postAdaptionConeResponse = {
            rC * 400.0F / (rC + 27.13F),
            gC * 400.0F / (gC + 27.13F),
            400.0F * bC / (bC + 27.13F)
        };
        final float redGreenSum = postAdaptionConeResponse[0] * 2.0F + postAdaptionConeResponse[1];
        final float achromaticResponse =
            (postAdaptionConeResponse[2] * 0.05F + redGreenSum) * nbb;
        // nbb is passed both as nbb and as ncb.
        DEFAULT = new ColorAppearanceModel(
            luminance,
            achromaticResponse,
            nbb,
            nbb,
            0.69F,
            1.0F,
            adaptationFactors,
            backgroundInduction,
            (float) Math.pow(backgroundInduction, 0.25),
            ncbFactor
        );
    }

    public ColorAppearanceModel(
        float luminance,
        float achromaticResponse,
        float nbb,
        float ncb,
        float c,
        float nc,
        float[] adaptationFactors,
        float backgroundInduction,
        float fsRoot,
        float ncbFactor
    ) {
        this.luminance = luminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.chromaticity = c;
        this.nc = nc;
        this.adaptationFactors = adaptationFactors;
        this.backgroundInduction = backgroundInduction;
        this.fsRoot = fsRoot;
        this.ncbFactor = ncbFactor;
    }
}
