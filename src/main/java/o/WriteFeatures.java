package o;


public final class WriteFeatures extends zbue implements zbvy {
  private WriteFeatures() {
    super(TextSettings.DEFAULT_INSTANCE);
  }

  WriteFeatures(byte b) {
    super(TextSettings.DEFAULT_INSTANCE);
  }
}
