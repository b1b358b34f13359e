/*
 * Wires the event delivery runtime from a single application context. The Builder insists on a
 * context, and the constructor then chains providers so that each one receives the providers built
 * before it. The order runs from executor and context, through clocks, backend registry, database,
 * event store, scheduler config and work scheduler, to the scheduler, uploader and work
 * initializer that feed the runtime provider. getRuntime and getEventStore pull from the runtime
 * and store providers.
 */
package app;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

final class ServiceModule extends RuntimeComponent {
  private InstanceProvider<java.util.concurrent.Executor> executor;
  private InstanceProvider<Context> context;
  private InstanceProvider creationFactory;
  private InstanceProvider<SqlEventStore> schedulerFactory;
  private InstanceProvider<SchedulerConfig> configFactory;
  private InstanceProvider<WorkScheduler> schedulerImpl;
  private InstanceProvider<EventScheduler> backendFactory;
  private InstanceProvider<EventUploader> uploaderFactory;
  private InstanceProvider<WorkInitializer> cleanupFactory;
  private InstanceProvider<DeliveryRuntime> mainFactory;
  private InstanceProvider uriFactory;
  private InstanceProvider databaseFactory;

  static final class Builder implements RuntimeComponent.Builder {
    private Context context;

    private Builder() {
    }

    Builder(byte marker) {
      this();
    }

    @Override public final RuntimeComponent build() {
      // Building without setContext fails here, before any provider is created.
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new ServiceModule(context, (byte) 0);
    }

    @Override public final RuntimeComponent.Builder setContext(Context context) {
      this.context = context;
      return this;
    }
  }

  @Override final DeliveryRuntime getRuntime() {
    return mainFactory.get();
  }

  @Override final EventStore getEventStore() {
    return schedulerFactory.get();
  }

  ServiceModule(Context applicationContext, byte marker) {
    this(applicationContext);
  }

  private ServiceModule(final Context applicationContext) {
    this.executor = new CachedProvider<>(ExecutorFactory.Holder.INSTANCE);
    // The null check comes after the executor provider but before any provider that needs the
    // context.
    if (applicationContext == null) {
      throw new NullPointerException("instance cannot be null");
    }
    this.context = new ValueProvider<>(applicationContext);
    // Here context is the provider field, not the raw applicationContext parameter.
    this.creationFactory = new CreationContextFactory(context, WallClockFactory.Holder.INSTANCE, UptimeClockFactory.Holder.INSTANCE);
    this.uriFactory = new CachedProvider(new BackendRegistryFactory(context, this.creationFactory));
    this.databaseFactory = new DatabaseFactory(context, DatabaseNameFactory.Holder.INSTANCE, SchemaVersionFactory.Holder.INSTANCE);
    // The same store provider is later passed to several factories, in more than one argument
    // position.
    this.schedulerFactory = new CachedProvider<>(new EventStoreFactory(WallClockFactory.Holder.INSTANCE, UptimeClockFactory.Holder.INSTANCE, StoreConfigFactory.Holder.INSTANCE, databaseFactory));
    this.configFactory = new SchedulerConfigFactory(WallClockFactory.Holder.INSTANCE);
    this.schedulerImpl = new WorkSchedulerFactory(context, schedulerFactory, configFactory, UptimeClockFactory.Holder.INSTANCE);
    // Field order matters: each factory reads fields assigned above, so moving a line earlier
    // would pass a null provider.
    this.backendFactory = new EventSchedulerFactory(executor, uriFactory, schedulerImpl, schedulerFactory, schedulerFactory);
    this.uploaderFactory = new UploaderFactory(context, uriFactory, schedulerFactory, schedulerImpl, executor, schedulerFactory, WallClockFactory.Holder.INSTANCE);
    this.cleanupFactory = new WorkInitializerFactory(executor, schedulerFactory, schedulerImpl, schedulerFactory);
    this.mainFactory = new CachedProvider<>(new RuntimeFactory(WallClockFactory.Holder.INSTANCE, UptimeClockFactory.Holder.INSTANCE, backendFactory, uploaderFactory, cleanupFactory));
  }

}
