package o;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/**
 * Holds tracked references together with the queue they are enqueued on.
 */
public final class ReferencePool<T> {
   /**
    * The references being tracked.
    */
   public final NodeVector<Reference<T>> references = new NodeVector<>(new Reference[16]);
   /**
    * Queue for cleared references.
    */
   public final ReferenceQueue<T> queue = new ReferenceQueue<>();
}
