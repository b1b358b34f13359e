package o;

/** Owns a resource that is released when its handle closes. */
public interface ResourceOwner {
    void release();
}
