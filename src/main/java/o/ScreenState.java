package o;

import android.content.Context;

import com.pspdfkit.internal.rb;

/**
 * Screen state combining several settings interfaces.
 */
public interface ScreenState
    extends GeneralSettings,
    DisplaySettings,
    ToolbarSettings,
    AnnotationSettings,
    NavigationSettings,
    SharingSettings {

  /**
   * Creates a new builder for this state.
   */
  static ScreenState.Builder newBuilder(Context context) {
    return new rb(context);
  }

  /** Builder interface to create configured instances of {@link ScreenState}. */
  interface Builder
      extends GeneralSettings.Builder<ScreenState.Builder>,
      DisplaySettings.Builder<ScreenState.Builder>,
      ToolbarSettings.Builder<ScreenState.Builder>,
      AnnotationSettingsBuilder<ScreenState.Builder>,
      NavigationSettingsBuilder<ScreenState.Builder>,
      SharingSettingsBuilder<ScreenState.Builder> {

    /**
     * Builds a state with all previously set properties.
     *
     * @return A state with all previously set properties.
     */
    @Override ScreenState build();
  }
}
