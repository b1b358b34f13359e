package o;

import java.util.ArrayList;

/**
 * Repeated int field of the barcode protobuf-lite runtime.
 */
public class zzeh extends ArrayList<Integer> implements zzei {
}
