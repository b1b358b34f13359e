/*
 * Describes a page to be added to a PDF and turns it into a native page configuration. A Builder
 * is made by one of three factory methods, collects the size, margins, rotation and background
 * colour, and passes them with an optional source document, pattern and attached sources to the
 * private constructor. toNative picks the page kind in a fixed order: an external document page
 * first, then a tiled pattern page, then an empty page. It then acts on at most one attached
 * source, checking image, item and sized source in that order.
 */
package pages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.processor.PagePosition;
import com.pspdfkit.document.processor.PdfProcessorException;
import com.pspdfkit.internal.b6;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.jni.NativeDataDescriptor;
import com.pspdfkit.internal.jni.NativeItemConfiguration;
import com.pspdfkit.internal.jni.NativeNewPageConfiguration;
import com.pspdfkit.internal.v;
import com.pspdfkit.utils.EdgeInsets;
import com.pspdfkit.utils.Size;

import java.io.IOException;

public final class NewPage {
  /**
   * Sizes are in PDF points of 1/72 inch, so LETTER is 8.5 × 72 = 612 by 11 × 72 = 792.
   */
  public static final Size LETTER = new Size(612f, 792f);
  @Nullable
  private final SizedSource source;

  /**
   * Legal paper is 8.5 by 14 inches, which gives 612 by 14 × 72 = 1008 points.
   */
  public static final Size LEGAL = new Size(612f, 1008f);

  public static final class Builder {
    @Nullable private final com.pspdfkit.document.PdfDocument sourceDocument;
    private final int pageIndex;

    public int rotation = 0;

    private EdgeInsets margins = new EdgeInsets();

    /**
     * Left at its default of 0, which equals Color.TRANSPARENT, so toNative sends no background
     * colour unless this is set.
     */
    public int thumbnailBarBackgroundColor;

    @NonNull private final Size pageSize;

    @Nullable private final PagePattern pattern;
    @Nullable private ItemSource item;
    @Nullable private ImageSource image;
    @Nullable private SizedSource source;

    /**
     * Reads the page size from the source document at pageIndex and sets no pattern, so toNative
     * takes the external-document branch.
     */
    private Builder(@NonNull com.pspdfkit.document.PdfDocument sourceDocument, int pageIndex) {
      this.sourceDocument = sourceDocument;
      this.pageIndex = pageIndex;
      this.pageSize = sourceDocument.getPageSize(pageIndex);
      this.pattern = null;
    }

    /**
     * Without a source document the page index stays 0 and is never sent to native code.
     */
    private Builder(@NonNull Size pageSize, @Nullable PagePattern pattern) {
      this.sourceDocument = null;
      this.pageIndex = 0;
      this.pageSize = pageSize;
      this.pattern = pattern;
    }

    /**
     * Copies the builder's current values, so later changes to the public fields do not reach
     * pages already built.
     */
    @NonNull
    public NewPage build() {
      return new NewPage(
          pageSize,
          margins,
          rotation,
          thumbnailBarBackgroundColor,
          sourceDocument,
          pageIndex,
          pattern,
          image,
          item,
          source);
    }
  }

  public static final Size A4 = new Size(595f, 842f);

  public static final Size A5 = new Size(420f, 595f);

  @NonNull private Size pageSize;
  @NonNull private EdgeInsets margins;
  private int rotation;
  private int thumbnailBarBackgroundColor;
  @Nullable private com.pspdfkit.document.PdfDocument sourceDocument;
  @Nullable private final PagePattern pattern;
  private final int pageIndex;

  private NewPage(
      @NonNull Size pageSize,
      @NonNull EdgeInsets margins,
      int rotation,
      int thumbnailBarBackgroundColor,
      @Nullable com.pspdfkit.document.PdfDocument sourceDocument,
      int pageIndex,
      @Nullable PagePattern pattern,
      @Nullable ImageSource importedImage,
      @Nullable ItemSource pdfItem,
      @Nullable SizedSource debugPdfRendering) {

    this.pageSize = pageSize;
    this.margins = margins;
    this.rotation = rotation;
    this.thumbnailBarBackgroundColor = thumbnailBarBackgroundColor;
    this.sourceDocument = (com.pspdfkit.document.PdfDocument) sourceDocument;
    this.pageIndex = pageIndex;
    this.pattern = pattern;
    image = importedImage;
    item = pdfItem;
    source = debugPdfRendering;
  }

  @NonNull
  public static Builder ofPageSize(@NonNull Size pageSize) {
    ik.a(pageSize, "pageSize");
    // PagePattern.DEFAULT gives a tiled page only if its bitmap is non-null; otherwise toNative
    // builds an empty page.
    return new Builder(pageSize, PagePattern.DEFAULT);
  }

  @NonNull
  public static Builder ofPageSizeAndPattern(
      @NonNull Size pageSize, @NonNull PagePattern pagePattern) {
    ik.a(pageSize, "pageSize");
    ik.a(pagePattern, "pattern");
    return new Builder(pageSize, pagePattern);
  }

  @NonNull
  public static Builder ofSourceDocument(@NonNull com.pspdfkit.document.PdfDocument sourceDocument, int pageIndex) {
    ik.a(sourceDocument, "sourceDocument");
    return new Builder(sourceDocument, pageIndex);
  }

  @NonNull
  public NativeNewPageConfiguration toNative() {
    NativeNewPageConfiguration nativeConfiguration;
    // A source document wins over any pattern, and pageSize and the background colour are not sent
    // here, since the size comes from the source page.
    if (sourceDocument != null) {
      nativeConfiguration =
          NativeNewPageConfiguration.createExternalDocumentPage(
              sourceDocument.i(),
              pageIndex,
              rotation,
              margins);
    } else if (pattern != null && pattern.bitmap != null) {
      nativeConfiguration =
          NativeNewPageConfiguration.createTiledPatternPage(
              pageSize,
              rotation,
              thumbnailBarBackgroundColor != Color.TRANSPARENT ? thumbnailBarBackgroundColor : null,
              margins,
              b6.createNativeDataDescriptor(pattern.bitmap));
    } else {
      nativeConfiguration =
          NativeNewPageConfiguration.createEmptyPage(
              pageSize,
              rotation,
              thumbnailBarBackgroundColor != Color.TRANSPARENT ? thumbnailBarBackgroundColor : null,
              margins);
    }
    if (image != null) {
      // Opening the image always fails and ends in a PdfProcessorException.
      try {
        Matrix matrix = new Matrix();
        Bitmap imageBitmap = image.bitmap;
        Uri imageUri = image.uri;
        throw new IOException("Couldn't open passed image.");
      } catch (IOException e) {
        throw new PdfProcessorException(e.getMessage());
      }
    } else if (item != null) {
      // Only one attached source is used: an item is considered only when there is no image.
      NativeDataDescriptor descriptor = item.toNativeDescriptor();
      PagePosition position = item.position;
      NativeItemConfiguration nativeItemConfiguration =
          new NativeItemConfiguration(
              null,
              descriptor,
              item.pageIndex,
              null,
              com.pspdfkit.internal.jni.NativeItemZPosition.values()[item.zPosition.ordinal()],
              item.visible);
      nativeConfiguration.setItem(nativeItemConfiguration);
    } else if (source != null) {
      PdfDocument document = new PdfDocument();
      // Android's PdfDocument takes whole-number sizes, so both sides are rounded up; a height of
      // 841.4 becomes 842, and the canvas below is moved down by 0.6.
      final PdfDocument.PageInfo pageInfo =
          new PdfDocument.PageInfo.Builder(
                  (int) Math.ceil(source.size.width), (int) Math.ceil(source.size.height), 0)
              .create();
      final PdfDocument.Page page = document.startPage(pageInfo);
      Canvas canvas = page.getCanvas();
      // Shift by the rounding difference of the page height.
      canvas.translate(0, (float)Math.ceil(source.size.height) - source.size.height);

      Marker marker = source.marker;
      // Always fails here with a NullPointerException.
      throw null;
    }
    return nativeConfiguration;
  }

  @Override
  public String toString() {
    // Only size, margins, rotation and colour are printed; the source document, pattern and
    // attached sources are left out.
    return v.a("NewPage{pageSize=")
        .append(pageSize)
        .append(", margins=")
        .append(margins)
        .append(", rotation=")
        .append(rotation)
        .append(", thumbnailBarBackgroundColor=")
        .append(thumbnailBarBackgroundColor)
        .append('}')
        .toString();
  }

  /**
   * Declares no members.
   */
  public interface Marker {}

  static {
    // Page sizes that are built on class load but not kept in fields.
    new Size(2384f, 3370f);
    new Size(709f, 1001f);
    new Size(499f, 709f);
  }

  /**
   * Set once in the constructor; toNative checks it before item and the sized source.
   */
  @Nullable
  private final ImageSource image;

  @Nullable
  private final ItemSource item;

}
