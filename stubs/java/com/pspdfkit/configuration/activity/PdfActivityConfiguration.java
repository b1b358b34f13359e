// Stand-in for the PDF SDK, which no registry serves; the settings of a PDF screen,
// built on a page-view configuration.
package com.pspdfkit.configuration.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.pspdfkit.configuration.PdfConfiguration;

public final class PdfActivityConfiguration implements Parcelable {
  private final PdfConfiguration configuration;

  private PdfActivityConfiguration(PdfConfiguration configuration) {
    this.configuration = configuration;
  }

  /** Whether the selected text or annotation is marked on screen (not by the stand-in). */
  public boolean getShowSelectionIndicator() {
    return false;
  }

  public static final class Builder {
    public Builder(Context context) {}

    public PdfActivityConfiguration build() {
      return new PdfActivityConfiguration(new PdfConfiguration.Builder().build());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(configuration, flags);
  }

  public static final Creator<PdfActivityConfiguration> CREATOR = new Creator<PdfActivityConfiguration>() {
    @Override
    public PdfActivityConfiguration createFromParcel(Parcel in) {
      return new PdfActivityConfiguration(in.readParcelable(PdfConfiguration.class.getClassLoader()));
    }

    @Override
    public PdfActivityConfiguration[] newArray(int size) {
      return new PdfActivityConfiguration[size];
    }
  };
}
