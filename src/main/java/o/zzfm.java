package o;

/**
 * Message-or-builder marker of the barcode protobuf-lite runtime (the build these messages were made with).
 */
public interface zzfm {
}
