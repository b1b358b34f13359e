// Stand-in for the PDF SDK's native core, which no registry serves; how the processor makes a new
// page: empty, tiled with a pattern or copied from another document, with an item merged onto it.
package com.pspdfkit.internal.jni;

import com.pspdfkit.utils.EdgeInsets;
import com.pspdfkit.utils.Size;

public class NativeNewPageConfiguration {
  private final Size pageSize;
  private final int rotation;
  private final Integer backgroundColor;
  private final EdgeInsets margins;
  private final NativeDataDescriptor pattern;
  private final NativeDocument sourceDocument;
  private final int sourcePageIndex;
  private NativeItemConfiguration item;

  private NativeNewPageConfiguration(Size pageSize, int rotation, Integer backgroundColor, EdgeInsets margins,
      NativeDataDescriptor pattern, NativeDocument sourceDocument, int sourcePageIndex) {
    this.pageSize = pageSize;
    this.rotation = rotation;
    this.backgroundColor = backgroundColor;
    this.margins = margins;
    this.pattern = pattern;
    this.sourceDocument = sourceDocument;
    this.sourcePageIndex = sourcePageIndex;
  }

  public static NativeNewPageConfiguration createEmptyPage(Size pageSize, int rotation, Integer backgroundColor,
      EdgeInsets margins) {
    return new NativeNewPageConfiguration(pageSize, rotation, backgroundColor, margins, null, null, 0);
  }

  public static NativeNewPageConfiguration createTiledPatternPage(Size pageSize, int rotation,
      Integer backgroundColor, EdgeInsets margins, NativeDataDescriptor pattern) {
    return new NativeNewPageConfiguration(pageSize, rotation, backgroundColor, margins, pattern, null, 0);
  }

  public static NativeNewPageConfiguration createExternalDocumentPage(NativeDocument document, int pageIndex,
      int rotation, EdgeInsets margins) {
    return new NativeNewPageConfiguration(null, rotation, null, margins, null, document, pageIndex);
  }

  public void setItem(NativeItemConfiguration item) {
    this.item = item;
  }
}
