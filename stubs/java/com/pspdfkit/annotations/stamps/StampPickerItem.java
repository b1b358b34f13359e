// Stand-in for the PDF SDK, which no registry serves; one stamp the stamp picker offers: its subject.
package com.pspdfkit.annotations.stamps;

public class StampPickerItem {
  public final String subject;

  public StampPickerItem(String subject) {
    this.subject = subject;
  }
}
