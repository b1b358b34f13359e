package o;

/** The base of serializers keyed by type codes, such as o.NavDocTypeSerializer. */
public abstract class TypeSerializer {
}
