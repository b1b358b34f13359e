/*
 * On the first attach the listener removes itself and requests insets again for the view.
 */
package o;

import android.view.View;

import androidx.core.view.ViewCompat;

final class ReapplyPaddingOnAttach implements View.OnAttachStateChangeListener {
   @Override
   public final void onViewDetachedFromWindow(View v) {
   }

   @Override
   public final void onViewAttachedToWindow(View v) {
      v.removeOnAttachStateChangeListener(this);
      ViewCompat.requestApplyInsets(v);
   }
}
