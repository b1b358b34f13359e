/*
 * Package-private callbacks for a view being attached or detached.
 */
package o;

import android.view.View;

interface ViewAttachmentListener {
   void onViewAttached(View view);

   void onViewDetached(View view);
}
