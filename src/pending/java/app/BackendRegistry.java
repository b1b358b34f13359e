/*
 * Creates and caches transport backends by name. get checks the instance map under this registry's
 * lock; on a miss, BackendDiscovery maps the name to a class listed in the manifest metadata of
 * the TransportBackendDiscovery service, instantiates that provider reflectively, and the provider
 * builds the instance from the shared BackendContext plus the name. The name-to-class map is built
 * on the first lookup and then kept. Unknown names and failed instantiation return null and are
 * not cached, so a later call for the same name tries again.
 */
package app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Singleton
final class BackendRegistry implements BackendFactory {
    private final BackendDiscovery backendDiscovery;
    private final BackendContext context;
    /**
     * Keyed by backend name and touched only inside synchronized (this), which also serializes the
     * lazy map building in BackendDiscovery.
     */
    private final Map<String, BackendInstance> instances;

    private BackendRegistry(BackendDiscovery discovery, BackendContext context) {
        this.instances = new HashMap();
        this.backendDiscovery = discovery;
        this.context = context;
    }

    @Inject
    BackendRegistry(Context applicationContext, BackendContext backendContext) {
        this(new BackendDiscovery(applicationContext), backendContext);
    }

    @Override
    public final BackendInstance get(String name) {
        BackendInstance backendInstance;
        synchronized (this) {
            // containsKey rather than a null check, so an instance stored for a name is returned
            // even when provider.create produced null.
            if (this.instances.containsKey(name)) {
                backendInstance = (BackendInstance) this.instances.get(name);
            } else {
                BackendProvider provider = this.backendDiscovery.lookup(name);
                if (provider == null) {
                    return null;
                }
                BackendContext factoryParams = this.context;
                // Each backend gets the same context, config and fallback, and differs only by the
                // name passed last.
                InitParams params = new InitParams(factoryParams.context, factoryParams.config, factoryParams.fallback, name);
                BackendInstance backendInstance2 = provider.create(params);
                this.instances.put(name, backendInstance2);
                backendInstance = backendInstance2;
            }
        }
        return backendInstance;
    }

    static final class BackendDiscovery {
        /**
         * Null until the first lookup; from then on it stays fixed for the life of this object,
         * even when the map is empty.
         */
        private Map<String, String> classNames = null;
        private final Context context;

        BackendDiscovery(Context applicationContext) {
            this.context = applicationContext;
        }

        final BackendProvider lookup(String backendName) {
            Map<String, String> _source;

            if (this.classNames == null) {
                // Maps every backend name listed under a "backend:<class name>" metadata key to that class name.
                Bundle metadata = readBackendMetadata(this.context);
                if (metadata == null) {
                    // No backends.
                    _source = Collections.emptyMap();
                } else {
                    Map<String, String> _source2 = new HashMap<>();
                    for (String key : metadata.keySet()) {
                        Object rawClass = metadata.get(key);
                        // For example, key "backend:a.B" with value "x, y" maps both x and y to
                        // class a.B; substring(8) strips the 8-character "backend:" prefix. If two
                        // keys list the same name, whichever key is iterated last wins.
                        if ((rawClass instanceof String) && key.startsWith("backend:")) {
                            // The -1 limit keeps trailing empty pieces, but these are dropped
                            // after trimming, so "x,,y," yields only x and y.
                            String[] split = ((String) rawClass).split(",", -1);
                            for (String name : split) {
                                String backendName2 = name.trim();
                                if (!backendName2.isEmpty()) {
                                    _source2.put(backendName2, key.substring(8));
                                }
                            }
                        }
                    }
                    _source = _source2;
                }
                this.classNames = _source;
            }
            String className = this.classNames.get(backendName);
            if (className == null) {
                return null;
            }
            try {
                // The class must be a BackendProvider with a no-argument constructor; any of the
                // caught reflective failures falls through to the null return below.
                return (BackendProvider) Class.forName(className).asSubclass(BackendProvider.class).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                (new Object[1])[0] = className;
            }
            return null;
        }

        private static Bundle readBackendMetadata(Context applicationContext) {
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                // A missing package manager and an unregistered service both lead to an empty
                // backend map.
                if (packageManager == null) {
                    return null;
                }
                // Reads the metaData of the TransportBackendDiscovery service component in the
                // context's own package.
                PackageItemInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(applicationContext, TransportBackendDiscovery.class), 128);
                if (serviceInfo != null) {
                    return serviceInfo.metaData;
                }
                return null;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
