// Stand-in for the PDF SDK's native core, which no registry serves; what a processor run is to do to
// a document: its page count, the pages to remove and the colour adjustment. Nothing processes it here.
package com.pspdfkit.internal.jni;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;

public class NativeProcessorConfiguration {
  private final int pageCount;
  private final HashSet<Integer> removedPages = new HashSet<>();
  private Integer foregroundColor;
  private Integer backgroundColor;
  private EnumSet<NativePageColorOptions> colorOptions;
  private final ArrayList<Integer> mergedPages = new ArrayList<>();

  public NativeProcessorConfiguration(int pageCount) {
    this.pageCount = pageCount;
  }

  public int getPageCount() {
    return pageCount;
  }

  public void removePages(HashSet<Integer> pages) {
    removedPages.addAll(pages);
  }

  public void adjustPageColors(int foreground, int background, EnumSet<NativePageColorOptions> options) {
    this.foregroundColor = foreground;
    this.backgroundColor = background;
    this.colorOptions = options;
  }

  /** Notes that another document's page content is to be merged onto a page (nothing merges here). */
  public void mergeAutoRotatedContentFromDataDescriptor(int pageIndex, NativeDataDescriptor source, Matrix transform, NativeItemZPosition zPosition, int rotation, NativeBlendMode blendMode) {
    mergedPages.add(pageIndex);
  }
}
