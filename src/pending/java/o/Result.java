/*
 * Bundles the context, serializer, entity, package overrides, executor, progress updater and id
 * generator given at construction. Each field is final and set once, and only executor is public.
 */
package o;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Result {

    final ECEntity ecEntity;

    public final Executor executor;

    final LtmIdGenerator idGenerator;

    final SpanEventSerializer logger;

    final LtmProgressUpdater progressUpdater;

    final Context context;

    final AbstractWorkerPackageOverrides packageOverrides;

    @InternalApi
    public Result(Context context, SpanEventSerializer logger, ECEntity eCEntity, AbstractWorkerPackageOverrides abstractWorkerPackageOverrides, Executor executor, LtmProgressUpdater ltmProgressUpdater, LtmIdGenerator ltmIdGenerator) {
        this.context = context;
        this.logger = logger;
        this.ecEntity = eCEntity;
        this.packageOverrides = abstractWorkerPackageOverrides;
        this.executor = executor;
        this.progressUpdater = ltmProgressUpdater;
        this.idGenerator = ltmIdGenerator;
    }
}
