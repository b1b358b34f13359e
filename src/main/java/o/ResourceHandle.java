package o;

/** A handle on an owner's resource; closing it releases the resource. */
public final class ResourceHandle {
    private final ResourceOwner owner;

    public ResourceHandle(ResourceOwner owner) {
        this.owner = owner;
    }

    public void close() {
        owner.release();
    }
}
