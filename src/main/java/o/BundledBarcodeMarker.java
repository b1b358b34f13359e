/*
 * Package-private type that implements zzef and declares no members of its own.
 */
package o;

final class BundledBarcodeMarker implements zzef {
}
