/*
 * Contract for an adapter that supplies sticky headers: a header id per item position, plus
 * creating and binding header view holders.
 */
package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
   long getHeaderId(int position);

   T onCreateHeaderViewHolder(ViewGroup parent);

   void onBindHeaderViewHolder(T holder, int position);
}
