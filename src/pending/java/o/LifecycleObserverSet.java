/*
 * Keeps weakly held observers and pushes lifecycle state to them: start, stop and hide set their
 * flag and notify each current observer, while a newly added observer is told the present state at
 * once.
 */
package o;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleObserverSet implements r6ExternalSyntheticLambda9 {
    /**
     * Backed by a WeakHashMap, so observers that are no longer strongly referenced drop out
     * without a remove call.
     */
    private final Set<_initForReading> observers = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean started;
    private boolean hidden;

    @Override
    public final void ProtoBufTypeBuilder(_initForReading observer) {
        this.observers.add(observer);
        // Hidden outranks started, and hidden is never cleared, so after hide every new observer
        // gets effectTypeIsVoIP.
        if (this.hidden) {
            observer.effectTypeIsVoIP();
        } else if (this.started) {
            observer.findIgnoreUnknownProperties();
        } else {
            observer.setIconSize();
        }
    }

    @Override
    public final void BuiltInFictitiousFunctionClassFactory(_initForReading observer) {
        this.observers.remove(observer);
    }

    public final void start() {
        this.started = true;
        for (_initForReading observer : addKeySerializer.findIgnoreUnknownProperties(this.observers)) {
            observer.findIgnoreUnknownProperties();
        }
    }

    public final void stop() {
        this.started = false;
        for (_initForReading observer : addKeySerializer.findIgnoreUnknownProperties(this.observers)) {
            observer.setIconSize();
        }
    }

    public final void hide() {
        this.hidden = true;
        for (_initForReading observer : addKeySerializer.findIgnoreUnknownProperties(this.observers)) {
            observer.effectTypeIsVoIP();
        }
    }
}
