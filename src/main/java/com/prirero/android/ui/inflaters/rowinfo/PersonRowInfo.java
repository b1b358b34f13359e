/*
 * Adds a position text to the base row and prints it first in its own toString.
 */
package com.prirero.android.ui.inflaters.rowinfo;

public class PersonRowInfo extends BaseRowInfo {

  public String position;

  @Override
  public String toString() {
    // Lists the base fields by hand rather than calling the base toString.
    return "PersonRowInfo{" +
        "position='" + position + '\'' +
        ", title='" + title + '\'' +
        ", subtitle='" + subtitle + '\'' +
        ", badge='" + badge + '\'' +
        ", img='" + image + '\'' +
        ", placeHolder='" + placeHolder + '\'' +
        ", imageScaleMode=" + imageScaleMode +
        ", backgroundImage='" + backgroundImage + '\'' +
        ", rawData=" + rawData +
        '}';
  }
}
