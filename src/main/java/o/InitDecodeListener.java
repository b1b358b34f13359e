/*
 * Single-method callback that is handed a DecodeView when invoked.
 */
package o;

public interface InitDecodeListener {
    void onInitDecode(DecodeView view);
}
