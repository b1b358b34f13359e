/*
 * Fills a session settings builder from use-case options. Template, callbacks and options come
 * from any stored session settings. The options' own template, state callback and capture callback
 * are then layered on top.
 */
package o;

import androidx.camera.core.impl.Config;

class ElementBinder implements SessionSettings.Unpacker {
  static final ElementBinder INSTANCE = new ElementBinder();
  
  @Override
  public void unpack(UseCaseOptions<?> paramOptions, SessionSettings.Builder paramBuilder) {
    SessionSettings settings = paramOptions.getSessionSettings((SessionSettings)null);
    Config config = ConfigDefaults.empty();
    // Without stored settings, the template falls back to the default settings' template and the
    // config stays empty.
    int template = SessionSettings.defaultSettings().getTemplate();
    if (settings != null) {
      template = settings.getTemplate();
      paramBuilder.addCallbacks(settings.getCallbacks());
      config = settings.getOptions();
    } 
    paramBuilder.options = ConfigSnapshot.from(config);
    OptionsReader reader = new OptionsReader(paramOptions);
    paramBuilder.template = reader.getTemplate(template);
    SessionStateCallback callback = SessionStateCallback.of(reader.getStateCallback(NoOpCallbacks.create()));
    // The wrapped state callback is added only if an equal one is not already listed, so repeated
    // unpacking does not duplicate it.
    if (!paramBuilder.stateCallbacks.contains(callback))
      paramBuilder.stateCallbacks.add(callback); 
    paramBuilder.addCaptureCallback(reader.getCaptureCallback());
  }
}
