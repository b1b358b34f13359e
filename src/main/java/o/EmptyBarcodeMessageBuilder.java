/*
 * Both constructors start from EmptyBarcodeMessage's shared default; the byte argument only
 * selects the package-visible one.
 */
package o;


public final class EmptyBarcodeMessageBuilder extends zzdw implements zzfm {
    private EmptyBarcodeMessageBuilder() {
        super(EmptyBarcodeMessage.DEFAULT_INSTANCE);
    }

    EmptyBarcodeMessageBuilder(byte b) {
        super(EmptyBarcodeMessage.DEFAULT_INSTANCE);
    }
}
