/*
 * A RecyclerView whose constructors all chain to one that installs a vertical, non-reversed
 * LinearLayoutManager. Instances created in code or inflated from XML therefore lay out items in a
 * single column. Scroll state changes received through GeofencingApi are ignored.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView implements GeofencingApi {
   public VerticalRecyclerView(Context context) {
      this(context, (AttributeSet)null);
   }

   public VerticalRecyclerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.setLayoutManager(new LinearLayoutManager(context, 1, false));
   }

   @Override
   public final void onStateChanged(ScrollState state) {
   }
}
