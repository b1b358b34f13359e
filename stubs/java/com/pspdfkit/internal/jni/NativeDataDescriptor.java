// Stand-in for the PDF SDK's native core, which no registry serves; where a document's data is read
// from: a file path (or null when there is none).
package com.pspdfkit.internal.jni;

public class NativeDataDescriptor {
  private final String filePath;

  public NativeDataDescriptor(String filePath) {
    this.filePath = filePath;
  }

  public String getFilePath() {
    return filePath;
  }
}
