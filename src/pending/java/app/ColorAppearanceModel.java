/*
 * Converts colors between ARGB and a set of appearance values under a ViewingConditions object.
 * fromInt goes from ARGB to XYZ and then to cone responses scaled by rgbD. It compresses those
 * responses nonlinearly and derives opponent axes, hue, lightness, chroma and the remaining
 * values. fromJch rebuilds the same derived values from lightness, chroma and hue alone. toInt
 * runs the forward steps backwards, from lightness, chroma and hue down to XYZ and ARGB. Instances
 * are immutable.
 */
package app;

/**
 * Color appearance values (hue, chroma, lightness, brightness, colorfulness, saturation and the
 * J*, a*, b* coordinates) computed under given viewing conditions.
 */
final class ColorAppearanceModel {
    final float astar;
    final float bstar;
    final float chroma;
    final float hue;
    final float jstar;
    final float lightness;
    private final float brightness;
    private final float colorfulness;
    private final float saturation;

    private ColorAppearanceModel(float hue, float chroma, float lightness, float brightness, float colorfulness,
            float saturation, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /** Computes the appearance values of an ARGB color. */
    static ColorAppearanceModel fromInt(int argb, ViewingConditions viewingConditions) {
        // xyz holds X, Y and Z. Each row of xyzToCone turns them into one cone response, which is
        // then scaled by the matching rgbD factor.
        float[] xyz = ColorMath.xyzFromArgb(argb);
        float[][] matrix = ColorMath.xyzToCone;
        float x = xyz[0];
        float[] row0 = matrix[0];
        float m00 = row0[0];
        float y = xyz[1];
        float m01 = row0[1];
        float z = xyz[2];
        float m02 = row0[2];
        float[] row1 = matrix[1];
        float m10 = row1[0];
        float m11 = row1[1];
        float m12 = row1[2];
        float[] row2 = matrix[2];
        float m20 = row2[0];
        float m21 = row2[1];
        float m22 = row2[2];
        float rD = viewingConditions.rgbD[0] * (m00 * x + m01 * y + m02 * z);
        float gD = viewingConditions.rgbD[1] * (m10 * x + m11 * y + m12 * z);
        float bD = viewingConditions.rgbD[2] * (x * m20 + y * m21 + z * m22);
        // The power is taken of the absolute value, because a negative base with exponent 0.42
        // gives NaN; the sign is restored below. For example, fl*|rD|/100 = 1 gives rAF = 1 and rA
        // = 400/28.13, about 14.22.
        float rAF = (float) Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42);
        float gAF = (float) Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42);
        float bAF = (float) Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double blueWide = bA;
        // a and b are opponent axes built from the three compressed responses. u is used later as
        // the chroma divisor, and p2 is the weighted response that drives lightness.
        float a = (float) (rA * 11.0 + gA * -12.0 + blueWide) / 11.0F;
        float b = (float) (rA + gA - blueWide * 2.0) / 9.0F;
        float gScaled = gA * 20.0F;
        float u = (rA * 20.0F + gScaled + 21.0F * bA) / 20.0F;
        float p2 = (rA * 40.0F + gScaled + bA) / 20.0F;
        // atan2 gives radians in -pi..pi, converted here to degrees; a negative angle is moved
        // into 0..360, e.g. -30 becomes 330.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // Lightness is 100*(p2*nbb/aw)^(c*z), so a response equal to aw/nbb gives exactly 100.
        float j = (float) Math.pow(p2 * viewingConditions.nbb / viewingConditions.aw,
                viewingConditions.c * viewingConditions.z) * 100.0F;
        float fourOverC = 4.0F / viewingConditions.c;
        float jRoot = (float) Math.sqrt(j / 100.0F);
        float aw = viewingConditions.aw;
        float flRoot = viewingConditions.flRoot;
        // Hues below 20.14 are lifted by 360 before the cosine term. t grows with the length of
        // (a, b) and shrinks with u, so a neutral color with a = b = 0 gives t = 0 and therefore
        // chroma 0.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.nc * viewingConditions.ncb
                * (float) Math.sqrt(a * a + b * b) / (u + 0.305F);
        // alpha is (1.64 - 0.29^n)^0.73 * t^0.9, and chroma scales alpha by sqrt(j/100).
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73)
                * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float colorfulness = chroma * viewingConditions.flRoot;
        // Saturation is 50*sqrt(alpha*c/(aw+4)); brightness, passed to the constructor, is
        // flRoot*(4/c)*sqrt(j/100)*(aw+4).
        float saturationRoot = (float) Math.sqrt(alpha * viewingConditions.c / (viewingConditions.aw + 4.0F));
        // mstar log-compresses colorfulness, and astar and bstar place it along the hue angle.
        // jstar is 1.7j/(1+0.007j), so j = 100 gives 170/1.7 = 100.
        float mstar = (float) Math.log(0.0228F * colorfulness + 1.0F) * 43.85965F;
        double hueRadiansWide = hueRadians;
        float cos = (float) Math.cos(hueRadiansWide);
        float sin = (float) Math.sin(hueRadiansWide);
        return new ColorAppearanceModel(hue, chroma, j,
                flRoot * (fourOverC * jRoot * (aw + 4.0F)), colorfulness, saturationRoot * 50.0F,
                1.7F * j / (0.007F * j + 1.0F), mstar * cos, mstar * sin);
    }

    /** Builds the appearance values from lightness, chroma and hue in degrees. */
    static ColorAppearanceModel fromJch(float lightness, float chroma, float hue,
            ViewingConditions viewingConditions) {
        // Uses the same formulas as fromInt's last steps, with hue taken as given and not wrapped
        // into 0..360. Lightness 0 makes chroma/sqrt(0) infinite, or NaN when chroma is also 0,
        // and that carries into saturation.
        float fourOverC = 4.0F / viewingConditions.c;
        double lightnessRatio = lightness / 100.0;
        float jRoot = (float) Math.sqrt(lightnessRatio);
        float aw = viewingConditions.aw;
        float flRoot = viewingConditions.flRoot;
        float colorfulness = viewingConditions.flRoot * chroma;
        float saturationRoot = (float) Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.c
                / (viewingConditions.aw + 4.0F));
        float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float cos = (float) Math.cos(hueRadians);
        float sin = (float) Math.sin(hueRadians);
        return new ColorAppearanceModel(hue, chroma, lightness,
                fourOverC * jRoot * (aw + 4.0F) * flRoot, colorfulness, saturationRoot * 50.0F,
                1.7F * lightness / (0.007F * lightness + 1.0F), mstar * cos, sin * mstar);
    }

    /** Converts these appearance values back to an ARGB color. */
    final int toInt(ViewingConditions viewingConditions) {
        float chromaValue = chroma;
        float lightnessValue;
        float alpha;
        // alpha is forced to 0 when chroma or lightness is 0, which avoids dividing by sqrt(0).
        if (chromaValue != 0.0 && (lightnessValue = lightness) != 0.0) {
            alpha = chromaValue / (float) Math.sqrt(lightnessValue / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Inverts alpha = (1.64 - 0.29^n)^0.73 * t^0.9 by raising to 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73),
                1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        // The 20.14 shift used in fromInt is not needed here, since cosine repeats every 360
        // degrees.
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8);
        float aw = viewingConditions.aw;
        // Undoes the forward exponent c*z. Together with the next lines it recovers p2 =
        // aw*(J/100)^(1/(c*z))/nbb.
        float jRoot = (float) Math.pow(lightness / 100.0,
                1.0 / viewingConditions.c / viewingConditions.z);
        float nc = viewingConditions.nc;
        float ncb = viewingConditions.ncb;
        float p2 = aw * jRoot / viewingConditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // Solves for gamma, the length of (a, b), from t, p2 and the hue direction; a and b are
        // then its components along the hue.
        float gamma = (0.305F + p2) * 23.0F * t / (eHue * 0.25F * 3846.1538F * nc
                * ncb * 23.0F + 11.0F * t * hCos + t * 108.0F * hSin);
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // Solves the linear relation between p2, a and b to get back the three compressed
        // responses.
        float rA = (451.0F * a + p2Scaled + 288.0F * b) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverts the compression as |A|*27.13/(400-|A|), clamped at 0, then raised to 1/0.42. rA
        // = 14.22 gives about 1.0, matching the forward example.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float rScale = 100.0F / viewingConditions.fl;
        float rPow = (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gSign = Math.signum(gA);
        float gScale = 100.0F / viewingConditions.fl;
        float gPow = (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bSign = Math.signum(bA);
        float bScale = 100.0F / viewingConditions.fl;
        float bPow = (float) Math.pow(bCBase, 2.380952380952381);
        // Restores the sign, undoes the 100/fl scaling and divides out the rgbD adaptation factor.
        float rC = rSign * rScale * rPow / viewingConditions.rgbD[0];
        float gC = gSign * gScale * gPow / viewingConditions.rgbD[1];
        float bC = bSign * bScale * bPow / viewingConditions.rgbD[2];
        // coneToXyz takes the cone responses back to X, Y and Z, which argbFromXyz packs into an
        // ARGB int.
        float[][] matrix = ColorMath.coneToXyz;
        float[] row0 = matrix[0];
        float m00 = row0[0];
        float m01 = row0[1];
        float m02 = row0[2];
        float[] row1 = matrix[1];
        float m10 = row1[0];
        float m11 = row1[1];
        float m12 = row1[2];
        float[] row2 = matrix[2];
        return ArgbUtils.argbFromXyz(m00 * rC + m01 * gC + m02 * bC,
                m10 * rC + m11 * gC + m12 * bC, rC * row2[0] + gC * row2[1] + bC * row2[2]);
    }
}
