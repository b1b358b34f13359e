/*
 * Holds one outline entry as final fields: a title, color, style, selection flag, target action,
 * description and child entries. The private constructor sets them and is reached through the
 * public constructor with the extra byte. Builder carries defaults for every field except title:
 * black, style 0, not selected, no action or description, and no children. Equality compares
 * color, style, action, title and only the number of children, ignoring description, selection and
 * what the children are. hashCode mixes title, color, style, action and the child count.
 */
package o;

import android.graphics.Color;

import java.util.Collections;
import java.util.Objects;

/**
 * Represents one element of an outline.
 */
public class ModuleInstallRequestBuilder {

    public final String title;
    public final int color;
    public final int style;
    public final java.util.List<ModuleInstallRequestBuilder> children;

    public final OutlineTarget action;
    public final String description;
    public final boolean selected;

    /**
     * Only the title is required here; every other public field starts at its default and can be
     * reassigned directly.
     */
    public static final class Builder {

        public String title;

        public int color = Color.BLACK;

        public int style = 0;

        public boolean selected = false;

        public OutlineTarget action = null;

        public String description = null;

        /**
         * The default is the shared immutable empty list, so adding to it directly throws.
         */
        public java.util.List<ModuleInstallRequestBuilder> children = Collections.emptyList();

        public Builder(String title) {
            com.pspdfkit.internal.ik.a((Object) title, "title");
            this.title = title;
        }
    }

    // The trailing byte parameter is unused.
    public ModuleInstallRequestBuilder(String title, int color, int style, boolean selected,
                                       OutlineTarget action, String description,
                                       java.util.List children, byte unused) {
        this(title, color, style, selected, action, description, children);
    }

    private ModuleInstallRequestBuilder(String title, int color, int style, boolean selected,
                                        OutlineTarget action, String description,
                                        java.util.List<ModuleInstallRequestBuilder> children) {
        this.title = title;
        this.color = color;
        this.style = style;
        this.children = children;
        this.action = action;
        this.description = description;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ModuleInstallRequestBuilder)) {
            return false;
        }

        ModuleInstallRequestBuilder that = (ModuleInstallRequestBuilder) o;

        if (color != that.color) {
            return false;
        }

        if (style != that.style) {
            return false;
        }

        if (!Objects.equals(action, that.action)) {
            return false;
        }

        // A null child list counts as zero, so null and empty lists compare equal, and two entries
        // with different children of the same count also match.
        if ((children == null ? 0 : children.size()) != (that.children == null ? 0 : that.children.size())) {
            return false;
        }

        return Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + color;
        result = 31 * result + style;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        // Only the size enters the hash, matching equals, which compares child counts rather than
        // contents.
        result = 31 * result + children.size();
        return result;
    }

    @Override
    public String toString() {
        return "OutlineElement{" +
                "action=" + action +
                ", title='" + title + '\'' +
                ", color=" + color +
                ", style=" + style +
                '}';
    }
}
