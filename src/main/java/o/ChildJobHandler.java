/*
 * Attaches a failure callback to the future wrapped around a child, so the child is closed if that
 * future fails. Cancellation does nothing, and children come straight from the given scope.
 */
package o;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

final class ChildJobHandler extends ChildHandlerBase {
    @Override
    final void onCancel() {
    }

    @Override
    final ChildResource getChildren(ChildScope childScope) {
        return childScope.getChildren();
    }

    @Override
    final void invoke(ChildResource child) {
        // Release the child if its wrapped future fails
        Futures.addCallback(wrapChildren(child), new FutureCallback<Object>() {
            @Override
            public final void onFailure(Throwable th) {
                // Closing happens only on failure; a successful future leaves the child open.
                child.close();
            }

            @Override
            public final void onSuccess(Object obj) {
                Void result = (Void) obj;
            }
        }, ContextHolder.getContext());
    }
}
