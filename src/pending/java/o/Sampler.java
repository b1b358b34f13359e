package o;

public interface Sampler extends FocusTargetNodeBase {
    Object sample(final Density density, final Object o);
}
