// Stand-in for the PDF SDK, which no registry serves; the builder part of an annotation
// configuration that builds it (o.LockProperties.Builder).
package o;

public interface ChainedBuilder<T extends ChainedBuilder<T>> {
    Object build();
}
