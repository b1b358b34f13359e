// Stand-in for the PDF SDK, which no registry serves; the annotation creation mode PdfFragment runs:
// it keeps the active tool and variant (none at first), tells its listeners when the tool changes,
// gives each tool a default colour and thickness (no preferences are stored), shows no property
// inspector (toggling does nothing) and leaves the mode through the fragment.
package o;

import android.graphics.Color;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;
import java.util.List;

/**
 * One object acts as the controller, its listener registry and its preferences source, so
 * getAnnotationManager and getAnnotationPreferences return this. The argument-free getColor and
 * getThickness apply the two-argument forms to the current tool and variant. The colour is chosen
 * by tool first, and only tools not listed fall back to the variant's preset. For example, such a
 * tool with the HIGHLIGHTER preset gives yellow and 15, and with any other preset blue and 5.
 */
public class AnnotationCreationMode implements AnnotationCreationCallback, AnnotationListenerRegistry, app.AnnotationPreferencesManager {
    private final PdfFragment fragment;
    private final List<CreationModeListener> modeListeners = new ArrayList<>();
    private final List<CreationModeSettingsListener> settingsListeners = new ArrayList<>();
    private final List<EditingModeListener> editingListeners = new ArrayList<>();
    private final List<AnnotationProvider.OnAnnotationUpdatedListener> updatedListeners = new ArrayList<>();
    private AnnotationTool tool = AnnotationTool.NONE;
    private AnnotationToolVariant variant = AnnotationToolVariant.native_onBookmarkMouseUpEvent();

    public AnnotationCreationMode(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PdfFragment getFragment() {
        return fragment;
    }

    @Override
    public PdfConfiguration getConfiguration() {
        return fragment.getConfiguration();
    }

    @Override
    public AnnotationListenerRegistry getAnnotationManager() {
        return this;
    }

    @Override
    public app.AnnotationPreferencesManager getAnnotationPreferences() {
        return this;
    }

    @Override
    public AnnotationTool getActiveAnnotationTool() {
        return tool;
    }

    @Override
    public AnnotationToolVariant getActiveAnnotationToolVariant() {
        return variant;
    }

    @Override
    public int getColor() {
        return getColor(tool, variant);
    }

    @Override
    public float getThickness() {
        return getThickness(tool, variant);
    }

    @Override
    public boolean shouldDisplayPicker() {
        return tool != AnnotationTool.NONE && tool != AnnotationTool.ERASER && tool != AnnotationTool.STAMP
            && tool != AnnotationTool.FILE && tool != AnnotationTool.SOUND;
    }

    @Override
    public void changeAnnotationCreationMode(AnnotationTool tool, AnnotationToolVariant variant) {
        this.tool = tool;
        this.variant = variant;
        for (CreationModeListener listener : new ArrayList<>(modeListeners)) {
            listener.onChangeAnnotationCreationMode(this);
        }
    }

    @Override
    public void toggleAnnotationInspector() {
        // The stand-in has no property inspector to show for the creation mode.
    }

    @Override
    public void exitActiveMode() {
        fragment.exitCurrentlyActiveMode();
    }

    /** The tool's default colour: yellow to highlight, red for the other text markups, blue to draw. */
    @Override
    public int getColor(AnnotationTool tool, AnnotationToolVariant variant) {
        switch (tool) {
            case HIGHLIGHT:
            case NOTE:
                return Color.YELLOW;
            case UNDERLINE:
            case STRIKEOUT:
            case SQUIGGLY:
                return Color.RED;
            case FREETEXT:
                return Color.BLACK;
            default:
                return variant.getPreset() == AnnotationToolVariant.Preset.HIGHLIGHTER ? Color.YELLOW : Color.BLUE;
        }
    }

    /** The tool's default line thickness: a highlighter draws wider. */
    @Override
    public float getThickness(AnnotationTool tool, AnnotationToolVariant variant) {
        return variant.getPreset() == AnnotationToolVariant.Preset.HIGHLIGHTER ? 15.0f : 5.0f;
    }

    @Override
    public void addOnAnnotationCreationModeChangeListener(CreationModeListener listener) {
        modeListeners.add(listener);
    }

    @Override
    public void addOnAnnotationCreationModeSettingsChangeListener(CreationModeSettingsListener listener) {
        settingsListeners.add(listener);
    }

    @Override
    public void addOnAnnotationEditingModeChangeListener(EditingModeListener listener) {
        editingListeners.add(listener);
    }

    @Override
    public void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) {
        updatedListeners.add(listener);
    }

    @Override
    public void removeOnAnnotationCreationModeChangeListener(CreationModeListener listener) {
        modeListeners.remove(listener);
    }

    @Override
    public void removeOnAnnotationCreationModeSettingsChangeListener(CreationModeSettingsListener listener) {
        settingsListeners.remove(listener);
    }

    @Override
    public void removeOnAnnotationEditingModeChangeListener(EditingModeListener listener) {
        editingListeners.remove(listener);
    }

    @Override
    public void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) {
        updatedListeners.remove(listener);
    }
}
