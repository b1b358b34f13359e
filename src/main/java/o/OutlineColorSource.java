/*
 * Extends annotation tool settings with outline colour choices, a default colour and a picker
 * flag.
 */
package o;

import java.util.List;

public interface OutlineColorSource extends AnnotationToolSettings {
    List<Integer> getAvailableOutlineColors();
    int getDefaultOutlineColor();

    boolean customColorPickerEnabled();
}
