package o;

/**
 * Marker interface of the barcode protobuf-lite runtime (the bundled build these classes were made with; in the
 * served barcode-scanning 17.3.0 the name zzef is a final class); it declares no members.
 */
public interface zzef {
}
