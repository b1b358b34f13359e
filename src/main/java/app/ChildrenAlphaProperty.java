/*
 * Exposes a float "children alpha" on a ViewGroup as an android.util.Property for animators: set
 * stores the value in a view tag and applies it to every current child, while get reads that tag
 * and falls back to 1 when none has been set.
 */
package app;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    @Override
    public final Object get(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float f = (Float) viewGroup.getTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag);
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        float floatValue = ((Float) obj2).floatValue();
        viewGroup.setTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        // Only children present at the time of the call are changed, so views added later keep
        // their own alpha.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    private ChildrenAlphaProperty(String str) {
        super(Float.class, str);
    }
}
