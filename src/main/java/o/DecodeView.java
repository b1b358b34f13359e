package o;

/** A view whose decoding starts (InitDecodeListener). */
public interface DecodeView {
}
