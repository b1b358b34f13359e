/*
 * Groups five services in final fields, each set once by the constructor, so they can be handed on
 * together as one value.
 */
package app;

import java.util.concurrent.Executor;

/** The services a ServiceFactory bundles. */
public final class ServiceBundle {
    public final Executor executor;
    public final EventSerializer serializer;
    public final ComponentSource componentSource;
    /**
     * This field's type is StringArrayWriter, though it is named storageSerializer.
     */
    public final StringArrayWriter storageSerializer;
    public final LambdaHolder lambdaHolder;

    /**
     * Stores each argument exactly as given, with no null checks.
     */
    public ServiceBundle(Executor executor, EventSerializer serializer, ComponentSource componentSource, StringArrayWriter storageSerializer, LambdaHolder lambdaHolder) {
        this.executor = executor;
        this.serializer = serializer;
        this.componentSource = componentSource;
        this.storageSerializer = storageSerializer;
        this.lambdaHolder = lambdaHolder;
    }
}
