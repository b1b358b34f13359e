/*
 * Abstract holder that finds views by id and reports whether it has a view; a static helper
 * instantiates a fragment by class name with null arguments.
 */
package internal;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentViewContainer {
   @Deprecated
   public static Fragment instantiateFragment(Context context, String className) {
      return Fragment.instantiate(context, className, null);
   }

   public abstract View findViewAt(int id);

   public abstract boolean hasView();
}
