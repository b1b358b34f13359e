// Stand-in for the PDF SDK, which no registry serves; the scrollable thumbnail bar: a list of page
// thumbnails, with the pages whose thumbnails wait for a refresh (no thumbnails are rendered here).
package com.pspdfkit.ui.thumbnail;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PdfScrollableThumbnailBar extends o.ThumbnailBar {
  /** The pages whose thumbnails wait for a refresh. */
  public final Set<Integer> ProtoBufTypeBuilder = new LinkedHashSet<>();
  /** The adapter of the thumbnail list, or null before a document is set. */
  public RecyclerView.Adapter<?> native_onBookmarkMouseUpEvent;
  /** The refresh callbacks posted and not yet run. */
  public final List<Runnable> findIgnoreUnknownProperties = new ArrayList<>();

  public PdfScrollableThumbnailBar(Context context) {
    super(context);
  }
}
