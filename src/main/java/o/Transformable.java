/*
 * Declares, on top of Compose's Density, a set of values that are mostly read and written as float
 * getter and setter overload pairs, plus setters taking a ContentScale, a boolean or a long.
 * onScreenBlur() is the one getter that returns a long rather than a float.
 */
package o;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Density;
import androidx.compose.animation.core.Easing;

public interface Transformable extends Density {
  float OverwritingInputMerger();

  void OverwritingInputMerger(float value);

  float native_onBookmarkMouseUpEvent();

  void native_onBookmarkMouseUpEvent(float value);

  float BuiltInFictitiousFunctionClassFactory();

  float toViewConnectivity();

  void toViewConnectivity(float value);

  void toViewConnectivity(long templateId);

  float setCurrentDocument();

  void setCurrentDocument(float value);

  float removeAppearanceStreamGenerator();

  void removeAppearanceStreamGenerator(float value);

  /**
   * The Easing, int and long overloads of effectTypeIsVoIP and onScreenBlur have empty default
   * bodies, so implementers need not override them, while the float forms stay abstract.
   */
  default void effectTypeIsVoIP(Easing values) {
  }

  default void onScreenBlur(long values) {
  }

  default void effectTypeIsVoIP(int values) {
  }

  default void effectTypeIsVoIP(long value) {
  }

  void ProtoBufTypeBuilder(boolean value);

  void updateHead(float val);

  void effectTypeIsVoIP(float value);

  float effectTypeIsVoIP();

  void scheduleImpl(float val);

  void onScreenBlur(float value);

  long onScreenBlur();

  void BuiltInFictitiousFunctionClassFactory(ContentScale value);

  float setIconSize();

  void setIconSize(float value);
}
