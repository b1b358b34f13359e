/*
 * Singleton zzeg check that accepts an int exactly when EnumValueMapper.map returns a nonzero
 * value for it.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

final class NonZeroVerifier implements zzeg {
    static final zzeg INSTANCE;

    @Override
    public final boolean zza(int n) {
        if (EnumValueMapper.map(n) != 0) {
            return true;
        } else {
            return false;
        }
    }

    static {
        // Created when the class loads; the private constructor keeps INSTANCE the only instance.
        INSTANCE = new NonZeroVerifier();
    }

    private NonZeroVerifier() {
    }
}
