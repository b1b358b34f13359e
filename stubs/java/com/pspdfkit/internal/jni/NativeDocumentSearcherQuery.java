// Stand-in for the PDF SDK's native core, which no registry serves; what a document search looks for
// and how.
package com.pspdfkit.internal.jni;

import com.pspdfkit.datastructures.Range;

import java.util.ArrayList;
import java.util.EnumSet;

public class NativeDocumentSearcherQuery {
  private final String searchString;
  private final EnumSet<NativeCompareOptionsFlags> compareOptions;
  private final int maxSearchResults;

  public NativeDocumentSearcherQuery(String searchString, EnumSet<NativeCompareOptionsFlags> compareOptions, boolean generateTextPreviews, boolean searchAnnotations, boolean licensed, int maxSearchResults, boolean unrestricted, boolean reserved, ArrayList<Range> pageRanges, Range previewRange) {
    this.searchString = searchString;
    this.compareOptions = compareOptions;
    this.maxSearchResults = maxSearchResults;
  }

  public String getSearchString() {
    return searchString;
  }
}
