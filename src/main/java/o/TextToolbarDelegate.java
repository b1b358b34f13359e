/*
 * Declares a text toolbar that reports its status, hides, and shows a menu at given bounds with
 * copy, paste, cut and select-all callbacks.
 */
package o;

import androidx.compose.ui.platform.TextToolbarStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TextToolbarDelegate {
    TextToolbarStatus getStatus();

    void hide();

    void showMenu(Bounds rect, Function0<Unit> onCopyRequested, Function0<Unit> onPasteRequested, Function0<Unit> onCutRequested, Function0<Unit> onSelectAllRequested);
}
