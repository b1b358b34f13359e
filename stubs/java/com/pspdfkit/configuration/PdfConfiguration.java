// Stand-in for the PDF SDK, which no registry serves; how a document is shown. The builder's
// fields carry the obfuscated names that the app's PDF screen sets directly.
package com.pspdfkit.configuration;

import android.os.Parcel;
import android.os.Parcelable;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import java.util.ArrayList;
import java.util.List;

public final class PdfConfiguration implements Parcelable {
  private final PageScrollDirection scrollDirection;
  private final PageLayoutMode layoutMode;
  private final PageFitMode fitMode;
  private final List<AnnotationType> editableAnnotationTypes;
  private final boolean[] switches;

  private PdfConfiguration(PageScrollDirection scrollDirection, PageLayoutMode layoutMode,
      PageFitMode fitMode, List<AnnotationType> editableAnnotationTypes, boolean[] switches) {
    this.scrollDirection = scrollDirection;
    this.layoutMode = layoutMode;
    this.fitMode = fitMode;
    this.editableAnnotationTypes = editableAnnotationTypes;
    this.switches = switches;
  }

  /** Whether a page may have several bookmarks (it may: the stand-in has no such setting). */
  public boolean isMultipleBookmarksPerPageAllowed() {
    return true;
  }

  /** The page layout mode (single, double or automatic). */
  public PageLayoutMode getLayoutMode() {
    return layoutMode;
  }

  /** Whether the first page stands alone as a cover in double-page layout (no such setting here: it does not). */
  public boolean H() {
    return false;
  }

  /** Whether annotation edits can be undone (no such setting here: they can). */
  public boolean Q() {
    return true;
  }

  /** Whether undone annotation edits can be redone (no such setting here: they can). */
  public boolean M() {
    return true;
  }

  /** The annotation types left out of rendered pages (none here). */
  public List<AnnotationType> r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() {
    return new ArrayList<>();
  }

  /** Whether annotations may be copied and pasted (they may). */
  public boolean F() {
    return true;
  }

  /** The enabled sharing features (all of them). */
  public java.util.EnumSet<com.pspdfkit.configuration.sharing.ShareFeatures> OverwritingInputMerger() {
    return java.util.EnumSet.allOf(com.pspdfkit.configuration.sharing.ShareFeatures.class);
  }

  public static final class Builder {
    /** The scroll direction. */
    public PageScrollDirection setIconSize = PageScrollDirection.HORIZONTAL;
    /** The page layout mode. */
    public PageLayoutMode toViewConnectivity = PageLayoutMode.AUTO;
    /** The page fit mode. */
    public PageFitMode onScreenBlur = PageFitMode.FIT_TO_SCREEN;
    /** The annotation types that may be edited. */
    public List<AnnotationType> scheduleImpl = new ArrayList<>();
    /** Three on/off settings of the page view, kept as given. */
    public boolean findIgnoreUnknownProperties = true;
    public boolean setCurrentDocument = false;
    public boolean effectTypeIsVoIP = true;

    public PdfConfiguration build() {
      return new PdfConfiguration(setIconSize, toViewConnectivity, onScreenBlur, new ArrayList<>(scheduleImpl),
          new boolean[] {findIgnoreUnknownProperties, setCurrentDocument, effectTypeIsVoIP});
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(scrollDirection.ordinal());
    dest.writeInt(layoutMode.ordinal());
    dest.writeInt(fitMode.ordinal());
    int[] types = new int[editableAnnotationTypes.size()];
    for (int i = 0; i < types.length; i++) {
      types[i] = editableAnnotationTypes.get(i).ordinal();
    }
    dest.writeIntArray(types);
    dest.writeBooleanArray(switches);
  }

  public static final Creator<PdfConfiguration> CREATOR = new Creator<PdfConfiguration>() {
    @Override
    public PdfConfiguration createFromParcel(Parcel in) {
      PageScrollDirection scrollDirection = PageScrollDirection.values()[in.readInt()];
      PageLayoutMode layoutMode = PageLayoutMode.values()[in.readInt()];
      PageFitMode fitMode = PageFitMode.values()[in.readInt()];
      List<AnnotationType> types = new ArrayList<>();
      for (int type : in.createIntArray()) {
        types.add(AnnotationType.values()[type]);
      }
      return new PdfConfiguration(scrollDirection, layoutMode, fitMode, types, in.createBooleanArray());
    }

    @Override
    public PdfConfiguration[] newArray(int size) {
      return new PdfConfiguration[size];
    }
  };
}
