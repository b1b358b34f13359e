package o;

/** A dependency that an onNewPageReady component is built with. */
public interface clearCallingWorkSource {
}
