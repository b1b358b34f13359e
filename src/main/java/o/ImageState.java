package o;

/** The state of a shown image, handed to a DocumentViewHost; nothing reads a member of it here. */
public final class ImageState {
}
