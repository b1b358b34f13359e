/*
 * Holds a color that is a shader, a state-dependent color list or a single color, and inflates one
 * from an XML color resource. The factories fix the form; defaultColor then holds the color in
 * effect, which updateState changes as view state changes and shouldDraw checks. inflate reads the
 * resource's root tag and passes the parser to the matching gradient or selector inflater. It
 * returns null on any failure.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ComplexColorValue {
    private final Shader shader;
    private final ColorStateList colorStateList;
    /**
     * Not final because updateState and setDefaultColor overwrite it. It stays 0 for a shader
     * value.
     */
    private int defaultColor;

    private ComplexColorValue(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.defaultColor = color;
    }

    static ComplexColorValue fromShader(Shader shader) {
        return new ComplexColorValue(shader, null, 0);
    }

    static ComplexColorValue fromColorStateList(ColorStateList colorStateList) {
        // The list's default is the starting color until updateState picks one for a state.
        return new ComplexColorValue(null, colorStateList, colorStateList.getDefaultColor());
    }

    static ComplexColorValue fromColor(int color) {
        return new ComplexColorValue(null, null, color);
    }

    public Shader getShader() {
        return shader;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int color) {
        this.defaultColor = color;
    }

    public boolean hasShader() {
        return shader != null;
    }

    public boolean isStateful() {
        // A shader takes precedence, so a value holding a shader never reports state changes.
        return shader == null && colorStateList != null && colorStateList.isStateful();
    }

    public boolean updateState(int[] stateSet) {
        if (isStateful()) {
            ColorStateList stateList = colorStateList;
            // Falls back to the list's default when no entry matches. The method returns true only
            // on a change, so applying the same state twice yields true, then false.
            int newColor = stateList.getColorForState(stateSet, stateList.getDefaultColor());
            if (newColor != defaultColor) {
                defaultColor = newColor;
                return true;
            }
        }
        return false;
    }

    public boolean shouldDraw() {
        return hasShader() || defaultColor != Color.TRANSPARENT;
    }

    public static ComplexColorValue inflate(
            Resources resources,
            int resId,
            Resources.Theme theme) {
        // Parse errors and unsupported tags both become null, so callers must handle a missing
        // value.
        try {
            return inflateInner(resources, resId, theme);
        } catch (Exception e) {
            return null;
        }
    }

    private static ComplexColorValue inflateInner(
            Resources resources,
            int resId,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        final XmlPullParser parser = resources.getXml(resId);
        final AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        //noinspection StatementWithEmptyBody
        while ((type = parser.next()) != XmlPullParser.START_TAG &&
                type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }
        // The document ended without any element.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        final String name = parser.getName();
        switch (name) {
            case "gradient":
                return fromShader(GradientXmlInflater.inflate(resources, parser, attrs, theme));
            case "selector":
                return fromColorStateList(ColorStateListXmlInflater.inflate(resources, parser, attrs, theme));
            default:
                throw new XmlPullParserException(parser.getPositionDescription() +
                        ": unsupported complex color tag " + name);
        }
    }
}
