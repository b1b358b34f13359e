/*
 * Abstract base that holds a descriptor's tag and instance size; toString prints both, so tag 3
 * and size 25 give BaseDescriptor{tag=3, sizeOfInstance=25}.
 */
package o;

public abstract class BaseDescriptor {
    int sizeOfInstance;
    int tag;

    @Override
    public String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("BaseDescriptor");
        sb.append("{tag=");
        sb.append(this.tag);
        sb.append(", sizeOfInstance=");
        sb.append(this.sizeOfInstance);
        sb.append('}');
        return sb.toString();
    }
}
