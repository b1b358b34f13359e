package o;

/** The base of serializers keyed by type codes, such as o.NavDocTypeSerializer. */
public abstract class TypeSerializer {
    /** The table of type codes known to the serializers; empty until one is registered. */
    public static int[] types = new int[0];
}
