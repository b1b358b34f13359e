// Stand-in for the PDF SDK, which no registry serves; an opened document: its source, page
// count and annotations (kept in memory; no page text is read, and saving only clears the modified
// mark).
package com.pspdfkit.document;

import com.pspdfkit.document.providers.DataProvider;

import o.AnnotationProvider;

public class PdfDocument {
  private final DataProvider source;
  private final int pageCount;
  private final AnnotationProvider annotationProvider = new o.MemoryAnnotationProvider(() -> modified = true);
  private boolean modified;

  public PdfDocument(DataProvider source, int pageCount) {
    this.source = source;
    this.pageCount = pageCount;
  }

  private final com.pspdfkit.internal.jni.NativeDocument nativeDocument = new com.pspdfkit.internal.jni.NativeDocument();

  /** The native document it is opened as. */
  public com.pspdfkit.internal.jni.NativeDocument i() {
    return nativeDocument;
  }

  private final o.BookmarkProvider bookmarkProvider = new o.BookmarkProvider();

  /** The document's bookmarks (kept in memory). */
  public o.BookmarkProvider getBookmarkProvider() {
    return bookmarkProvider;
  }

  public int getPageCount() {
    return pageCount;
  }

  /** No page is read here, so every page has the US Letter size (612 x 792 points). */
  public com.pspdfkit.utils.Size getPageSize(int pageIndex) {
    return new com.pspdfkit.utils.Size(612f, 792f);
  }

  /** The edge the pages are bound at (the left: the stand-in reads no binding). */
  public PageBinding getPageBinding() {
    return PageBinding.LEFT_EDGE;
  }

  public AnnotationProvider getAnnotationProvider() {
    return annotationProvider;
  }

  /** What the document lets be done with it (everything: the stand-in reads no encryption). */
  public java.util.EnumSet<DocumentPermissions> getPermissions() {
    return java.util.EnumSet.allOf(DocumentPermissions.class);
  }

  public String getPageText(int pageIndex) {
    return "";
  }

  public boolean wasModified() {
    return modified;
  }

  /** Saves the changes, if any; answers whether there were some. */
  public boolean saveIfModified() {
    boolean saved = modified;
    modified = false;
    return saved;
  }
}
