/*
 * Abstract payload holding Priority items and serialized bytes; a Builder collects items or raw
 * bytes before build() produces it.
 */
package o;

public abstract class ProtoPayload {

    public abstract Iterable<Priority> getItems();

    public abstract static class Builder {
        public abstract Builder addAllItems(Iterable<Priority> items);

        public abstract Builder setBytes(byte[] bytes);

        public abstract ProtoPayload build();
    }


    public abstract byte[] toByteArray();
}
