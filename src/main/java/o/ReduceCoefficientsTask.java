/*
 * Runnable that captures an index and two long values and, when run, passes them to the holder's
 * listener through onEvent.
 */
package o;

public final class ReduceCoefficientsTask implements java.lang.Runnable {
    public final ParameterHandlerTag.Dispatcher holder;
    public final int index;
    public final long valueA;
    public final long valueB;

    public ReduceCoefficientsTask(ParameterHandlerTag.Dispatcher holder, int index, long valueA, long valueB) {
        super();
        this.holder = holder;
        this.index = index;
        this.valueA = valueA;
        this.valueB = valueB;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is built, and it goes through
        // NullChecks.nonNull first.
        NullChecks.nonNull(this.holder.listener).onEvent(this.index, this.valueA, this.valueB);
    }
}
