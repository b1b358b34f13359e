package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzef;

/**
 * Empty implementation of zzef with no members of its own.
 */
final class BundledBarcodeMarker implements zzef {
}
