// Stand-in for the media3 FLAC decoder extension, which no registry serves: its native library is
// not here, so it reports itself unavailable and the built-in FLAC extractor is used.
package androidx.media3.decoder.flac;

public final class FlacLibrary {
  private FlacLibrary() {}

  public static boolean isAvailable() {
    return false;
  }
}
