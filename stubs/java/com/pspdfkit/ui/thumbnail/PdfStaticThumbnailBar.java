// Stand-in for the PDF SDK, which no registry serves; the static thumbnail bar: one image view per
// shown page, with the pages whose thumbnails wait for a refresh. No thumbnails are rendered here: a
// thumbnail load finishes at once with no image. The members with obfuscated names are the ones the
// SDK's own callbacks read.
package com.pspdfkit.ui.thumbnail;

import android.content.Context;
import android.widget.ImageView;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.utils.Size;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PdfStaticThumbnailBar extends o.ThumbnailBar {
  /** The pages whose thumbnails wait for a refresh. */
  public final Set<Integer> ProtoBufTypeBuilder = new LinkedHashSet<>();
  /** The refresh callbacks posted and not yet run. */
  public final List<Runnable> findIgnoreUnknownProperties = new ArrayList<>();
  /** The document shown. */
  public PdfDocument BuiltInFictitiousFunctionClassFactory;
  /** The selected page, and the second page shown beside it in double-page layout (-1 if none). */
  public int native_onBookmarkMouseUpEvent;
  public int effectTypeIsVoIP = -1;
  /** Whether pages are laid out right to left, and whether thumbnails are centred. */
  public boolean onScreenBlur;
  public boolean scheduleImpl;
  /** The views of the selected page's thumbnail and of the second one. */
  public ImageView toViewConnectivity;
  public ImageView setIconSize;
  /** The loads of the two selected thumbnails. */
  public Disposable OverwritingInputMerger;
  public Disposable accessconstructMessage;
  private int thumbnailWidth;
  private int thumbnailHeight;

  public PdfStaticThumbnailBar(Context context) {
    super(context);
  }

  /** Loads the thumbnail of a page into a view; nothing is rendered, so the load is done at once. */
  public Disposable aHO_(ImageView view, int pageIndex, boolean highlighted, boolean animate) {
    if (view != null) {
      view.setTag(com.pspdfkit.R.id.pspdf__tag_key_page_index, pageIndex);
    }
    return Disposables.disposed();
  }

  /** The thumbnail size of a page that fits in the given width and height, or null with no document. */
  public Size findIgnoreUnknownProperties(int pageIndex, int width, int height) {
    if (BuiltInFictitiousFunctionClassFactory == null) {
      return null;
    }
    return new Size(width, height);
  }

  /** Where the thumbnail of a page starts, centred and from the left. */
  public float ProtoBufTypeBuilder(int pageIndex) {
    return (getWidth() - thumbnailWidth) / 2.0f;
  }

  public float findIgnoreUnknownProperties(int pageIndex) {
    return pageIndex * (float) thumbnailWidth;
  }

  /** The width and height of the selected thumbnail, and of the second one. */
  public int BuiltInFictitiousFunctionClassFactory() {
    return thumbnailWidth;
  }

  public int native_onBookmarkMouseUpEvent() {
    return thumbnailHeight;
  }

  public int onScreenBlur() {
    return thumbnailWidth;
  }

  public int ProtoBufTypeBuilder() {
    return thumbnailHeight;
  }
}
