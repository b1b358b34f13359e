/*
 * Chains several transformations of the same type into one. The transform method feeds each step's
 * output into the next and releases intermediate results. Equality, hashing and digest updates are
 * all delegated to the ordered collection of steps.
 */
package o;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public final class SliderConfig<T> implements asList__ajY_9A<T> {
    private final Collection<? extends asList__ajY_9A<T>> transformations;

    @SafeVarargs
    public SliderConfig(asList__ajY_9A<T>... transformations) {
        int length = transformations.length;
        // Arrays.asList keeps the argument order, which is the order the steps run in; two configs
        // are equal only when they hold equal steps in the same order.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public final KProperty2ImplGetter<T> ProtoBufTypeBuilder(Context context, KProperty2ImplGetter<T> resource, int i, int i2) {
        KProperty2ImplGetter<T> current = resource;
        // With no transformations the loop is skipped and the input resource is returned
        // unchanged.
        for (asList__ajY_9A<T> transformation : this.transformations) {
            KProperty2ImplGetter<T> transformed = transformation.ProtoBufTypeBuilder(context, current, i, i2);
            // Release intermediate results that are neither the input nor the new result.
            if (!(current == null || current.equals(resource) || current.equals(transformed))) {
                current.ProtoBufTypeBuilder();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SliderConfig) {
            return this.transformations.equals(((SliderConfig) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public final void BuiltInFictitiousFunctionClassFactory(MessageDigest messageDigest) {
        // Every step writes into the same digest, in list order.
        for (asList__ajY_9A<T> transformation : this.transformations) {
            transformation.BuiltInFictitiousFunctionClassFactory(messageDigest);
        }
    }
}
