package o;

/** A call argument that can describe itself as text, its names written by the given formatter. */
public interface DescribableArgument extends CallArgument {
    String describe(NameFormatter formatter);
}
