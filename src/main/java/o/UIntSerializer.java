package o;

/** The SharedInstance made for a task. */
public class UIntSerializer extends SharedInstance {
    public final SharedInstanceTask task;

    public UIntSerializer(SharedInstanceTask task) {
        this.task = task;
    }
}
