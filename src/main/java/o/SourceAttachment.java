/*
 * attach takes a source, a promise and an operation queue; detach needs only the source and the
 * promise.
 */
package o;

interface SourceAttachment {
    void attach(AttachableSource<?> source, OriginatingPromise originatingPromise,
            OperationQueue<?> operationQueue);

    void detach(AttachableSource<?> source, OriginatingPromise originatingPromise);
}
