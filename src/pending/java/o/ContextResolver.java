/*
 * Resolves a Request to a Scope in three steps: it checks the priority of the thread's enclosing
 * scope, then a stack of pushed nodes, and finally creates a new scope based on the kind of
 * request. Nodes are added at the front, so the most recently pushed active node takes precedence.
 * Every access to nodeStack is synchronized on the deque itself.
 */
package o;

import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContextResolver implements ScopeProvider {
    static final ThreadLocal<ScopeImpl> CURRENT_SCOPE = new ThreadLocal<>();
    private final int priority;
    /**
     * Copy-on-write list, so a listener can be added while another thread iterates without
     * disturbing that iteration.
     */
    final java.util.List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ScopeFactory parentResolver;
    private Deque<ScopeNode> nodeStack = new LinkedList<>();

    public ContextResolver(int i, ScopeFactory scopeFactory) {
        priority = i;
        parentResolver = scopeFactory;
    }

    @Override
    public final Scope resolve(Request request, boolean z) {
        Scope scope = currentScope();
        // For example, with this resolver at priority 5, an enclosing ScopeImpl at 5 or 7 yields
        // the empty holder, while one at 3 lets resolution continue.
        if (scope instanceof ScopeImpl) {
            // Defer to an enclosing scope of equal or higher priority.
            if (priority <= ((ScopeImpl) scope).priority()) {
                return DiskCache.Holder.EMPTY;
            }
        }
        synchronized (nodeStack) {
            for (ScopeNode scopeNode : nodeStack) {
                if (scopeNode.isActive()) {
                    return scopeNode.resolve(request, z);
                }
            }
        }
        // Only DKVReader requests get a ProcessorScope, which also receives the parent factory;
        // every other request gets a DirectScope.
        if (request instanceof DKVReader) {
            return new ProcessorScope(this, (DKVReader) request, z, parentResolver);
        }
        return new DirectScope(this, request, z);
    }

    @Override
    public final Scope resolve(Request request) {
        return resolve(request, false);
    }

    @Override
    public final Scope currentScope() {
        synchronized (nodeStack) {
            for (ScopeNode currentScope : nodeStack) {
                if (currentScope.isActive()) {
                    return currentScope.currentScope();
                }
            }
        }
        // With no active node, the scope bound to the current thread is returned, which may be
        // null.
        return CURRENT_SCOPE.get();
    }

    @Override
    public final Request currentRequest() {
        synchronized (nodeStack) {
            for (ScopeNode currentRequest : nodeStack) {
                if (currentRequest.isActive()) {
                    return currentRequest.currentRequest();
                }
            }
        }
        ScopeImpl scope = CURRENT_SCOPE.get();
        // Stays null when there is neither an active node nor a thread scope.
        Request request = null;
        if (scope != null) {
            request = scope.currentRequest();
        }
        return request;
    }

    @Deprecated
    public final void pushNode(ScopeNode scopeNode) {
        synchronized (nodeStack) {
            nodeStack.addFirst(scopeNode);
        }
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }
}
