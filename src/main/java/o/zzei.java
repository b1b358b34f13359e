package o;

import java.util.List;

/**
 * Repeated int field type of the barcode protobuf-lite runtime (o.zzeh is the list behind it).
 */
public interface zzei extends List<Integer> {
}
