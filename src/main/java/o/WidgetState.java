/*
 * Holds a ConstraintWidget's position, size, pivot, rotation, translation and visibility, plus
 * CustomVariable entries keyed by name. Float fields start as NaN to mark them unset, and
 * appendFloat writes only the set ones. The copy constructor takes the widget and the four anchor
 * and gravity ints itself and leaves the rest to copyTransforms.
 */
package o;

import androidx.constraintlayout.core.motion.CustomVariable;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public final class WidgetState {
    public int horizontalAnchor = 0;
    public int horizontalGravity = 0;
    public final HashMap<String, CustomVariable> anchors = new HashMap<>();
    public int verticalAnchor = 0;
    public int verticalGravity = 0;
    public ConstraintWidget widget = null;
    /**
     * NaN means never set; appendFloat relies on this to leave the value out.
     */
    public float x = Float.NaN;
    public float y = Float.NaN;
    public float width = Float.NaN;
    public float height = Float.NaN;
    public float pivotX = Float.NaN;
    public float pivotY = Float.NaN;
    public float rotationX = Float.NaN;
    public float rotationY = Float.NaN;
    public float rotationZ = Float.NaN;
    public float translationX = Float.NaN;
    public float translationY = Float.NaN;
    public float translationZ = Float.NaN;
    public int visibility = 0;
    private String identifier = null;

    public WidgetState() {
    }

    public WidgetState(ConstraintWidget constraintWidget) {
        this.widget = constraintWidget;
    }

    public final void copyTransforms(WidgetState widgetState) {
        this.x = widgetState.x;
        this.y = widgetState.y;
        this.width = widgetState.width;
        this.height = widgetState.height;
        this.pivotX = widgetState.pivotX;
        this.pivotY = widgetState.pivotY;
        this.rotationX = widgetState.rotationX;
        this.rotationY = widgetState.rotationY;
        this.rotationZ = widgetState.rotationZ;
        this.translationX = widgetState.translationX;
        this.translationY = widgetState.translationY;
        this.visibility = widgetState.visibility;
        // Clearing first drops entries that only this state had, so afterwards its names match the
        // source's.
        this.anchors.clear();
        if (widgetState != null) {
            for (CustomVariable anchorState : widgetState.anchors.values()) {
                // Each anchor is rebuilt through new CustomVariable and keyed by its name, so a
                // repeated name keeps the last one.
                this.anchors.put(anchorState.getName(), new CustomVariable(anchorState));
            }
        }
    }

    /**
     * The widget reference is shared, so both states point at the same ConstraintWidget;
     * identifier stays null.
     */
    public WidgetState(WidgetState widgetState) {
        this.widget = widgetState.widget;
        this.horizontalAnchor = widgetState.horizontalAnchor;
        this.verticalAnchor = widgetState.verticalAnchor;
        this.horizontalGravity = widgetState.horizontalGravity;
        this.verticalGravity = widgetState.verticalGravity;
        copyTransforms(widgetState);
    }

    /**
     * For example, appendFloat(sb, "x", 1.5f) adds "x: 1.5,\n", while a NaN value adds nothing.
     */
    public static void appendFloat(StringBuilder sb, String str, float f) {
        if (!Float.isNaN(f)) {
            sb.append(str);
            sb.append(": ");
            sb.append(f);
            sb.append(",\n");
        }
    }
}
