package o;

/** The getCloneable made for a task. */
public class UIntSerializer extends getCloneable {
    public final addLongTask task;

    public UIntSerializer(addLongTask task) {
        this.task = task;
    }
}
