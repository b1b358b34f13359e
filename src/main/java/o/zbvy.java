package o;

/**
 * Message-or-builder marker of the text-recognition protobuf-lite runtime (the build these messages were made with).
 */
public interface zbvy {
}
