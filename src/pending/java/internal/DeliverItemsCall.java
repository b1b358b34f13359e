/*
 * Critical section that, when executed, passes the captured items to the result's sink, returning
 * null since it yields no value.
 */
package internal;

public final class DeliverItemsCall implements CriticalRunner.Section {
    private Result result;
    private Iterable items;

    public DeliverItemsCall(Result result, Iterable items) {
        this.result = result;
        this.items = items;
    }

    @Override
    public final Object execute() {
        Result result = this.result;
        Iterable items = this.items;
        result.sink.accept(items);
        return null;
    }
}
