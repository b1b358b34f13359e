// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.annotations.sound;

public enum AudioEncoding {
  SIGNED
}
