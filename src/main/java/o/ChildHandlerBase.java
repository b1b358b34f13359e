package o;

import com.google.common.util.concurrent.ListenableFuture;

/** Handles the children of a scope: takes them from the scope and acts on them; cancellation is reported to onCancel. */
abstract class ChildHandlerBase {
    abstract void onCancel();

    abstract ChildResource getChildren(ChildScope childScope);

    abstract void invoke(ChildResource child);

    /** The child's completion as a future. */
    ListenableFuture<Object> wrapChildren(ChildResource child) {
        return child.completion();
    }
}
