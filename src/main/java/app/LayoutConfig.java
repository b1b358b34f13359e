/*
 * Immutable set of layout settings made through the nested Builder. The builder holds the
 * defaults, build() copies every builder field into the private constructor, and callers then read
 * the public final fields directly. A second, package-private constructor takes the same values
 * plus a trailing byte and forwards to the private one.
 */
package app;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class LayoutConfig {
    public final int columnCount;
    public final boolean dirty;
    public final boolean enabled;
    public final boolean locked;
    public final boolean visible;
    public final Integer stepValue;
    public final java.util.List<LayoutEntry> items;
    public final boolean checked;
    public final int gravity;
    public final Integer endValue;
    public final Integer defaultValue;
    public final boolean selected;
    public final int rowCount;
    public final Integer startValue;
    public final int spanCount;
    public final Bitmap icon;
    public final int id;

    /**
     * Defaults: enabled and dirty are true, id is -1, the counts and gravity are zero, every
     * Integer value is null and every other flag is false.
     */
    public static final class Builder {
        private final java.util.List<LayoutEntry> items = new ArrayList();
        private boolean checked = false;
        private boolean enabled = true;
        private boolean locked = false;
        private int rowCount = 0;
        private int columnCount = 0;
        private int spanCount = 0;
        private int gravity = 0;
        public int id = -1;
        public boolean selected = false;
        public boolean visible = false;
        public Integer startValue = null;
        public Integer endValue = null;
        public Integer stepValue = null;
        public Integer defaultValue = null;
        private Bitmap icon = null;
        public boolean dirty = true;

        /**
         * Each call makes a new config from the current builder state, but every config it makes
         * holds this builder's own items list, not a copy of it.
         */
        public final LayoutConfig build() {
            return new LayoutConfig(this.id, this.startValue, this.endValue, this.stepValue, this.defaultValue, this.enabled, this.icon, this.locked, this.rowCount, this.columnCount, this.spanCount, this.gravity, this.visible, this.selected, this.checked, this.items, this.dirty);
        }
    }

    /**
     * The byte parameter is never read, and the raw List is passed unchecked to the typed
     * constructor.
     */
    LayoutConfig(int id, Integer startValue, Integer endValue, Integer stepValue, Integer defaultValue, boolean enabled, Bitmap icon, boolean locked, int rowCount, int columnCount, int spanCount, int gravity, boolean visible, boolean selected, boolean checked, java.util.List items, boolean dirty, byte marker) {
        this(id, startValue, endValue, stepValue, defaultValue, enabled, icon, locked, rowCount, columnCount, spanCount, gravity, visible, selected, checked, items, dirty);
    }

    /**
     * Stores each argument exactly as given, without any validation, so null Integers, a null icon
     * or a null items list are kept.
     */
    private LayoutConfig(int id, Integer startValue, Integer endValue, Integer stepValue, Integer defaultValue, boolean enabled, Bitmap icon, boolean locked, int rowCount, int columnCount, int spanCount, int gravity, boolean visible, boolean selected, boolean checked, java.util.List<LayoutEntry> items, boolean dirty) {
        this.id = id;
        this.startValue = startValue;
        this.endValue = endValue;
        this.stepValue = stepValue;
        this.defaultValue = defaultValue;
        this.enabled = enabled;
        this.locked = locked;
        this.visible = visible;
        this.selected = selected;
        this.checked = checked;
        this.icon = icon;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.spanCount = spanCount;
        this.gravity = gravity;
        this.items = items;
        this.dirty = dirty;
    }
}
