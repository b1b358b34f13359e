/*
 * Holds a listener, a next step and an executor in final fields set once by the constructor, as an
 * Actions.Action over ListenerSubject items.
 */
package o;

public final class ListenerAction
implements Actions.Action {
    public final ListenerSubject.Listener listener;
    public final NextStep next;
    public final AsyncExecutor executor;

    @Override
    public final void accept(Object item) {
        ListenerSubject subject = (ListenerSubject) item;
    }

    public ListenerAction(ListenerSubject.Listener listener, NextStep next, AsyncExecutor executor) {
        this.listener = listener;
        this.next = next;
        this.executor = executor;
    }
}
