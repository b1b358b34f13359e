// Stand-in for the PDF SDK, which no registry serves; the media a media annotation links: its kind and
// its address.
package com.pspdfkit.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaUri implements Parcelable {
  /** The kinds of media. */
  public enum UriType {
    MEDIA,
    VIDEO_YOUTUBE,
    WEB,
    GALLERY,
    OTHER
  }

  /** The kind of media. */
  public final UriType native_onBookmarkMouseUpEvent;
  /** The media's address (without the scheme for web and YouTube media). */
  public final String findIgnoreUnknownProperties;

  public MediaUri(UriType type, String address) {
    this.native_onBookmarkMouseUpEvent = type;
    this.findIgnoreUnknownProperties = address;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(native_onBookmarkMouseUpEvent.name());
    dest.writeString(findIgnoreUnknownProperties);
  }

  public static final Creator<MediaUri> CREATOR = new Creator<MediaUri>() {
    @Override
    public MediaUri createFromParcel(Parcel in) {
      return new MediaUri(UriType.valueOf(in.readString()), in.readString());
    }

    @Override
    public MediaUri[] newArray(int size) {
      return new MediaUri[size];
    }
  };
}
