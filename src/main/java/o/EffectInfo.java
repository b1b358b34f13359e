package o;

/** Hears the effect type that was loaded. */
public interface EffectInfo {
}
