/*
 * Gathers the activities resolved for each given intent into one list and wraps that list in an
 * Observable that emits it once. The work happens inside call, so it runs whenever a caller
 * invokes this Callable.
 */
package o;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Collects the results for all given intents into a single list and emits it.
 */
public final class MaybeFlattenFlatMapMaybeObserver implements Callable {
    private Context context;
    private List intents;

    public MaybeFlattenFlatMapMaybeObserver(Context context, List intents) {
        this.context = context;
        this.intents = intents;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        List intents = this.intents;
        // Both arguments are checked before use, passing each argument's name along with it.
        com.pspdfkit.internal.ik.a(context, "context");
        com.pspdfkit.internal.ik.a((Object) intents, "intents");
        AbstractCollection collection = new ArrayList<>();
        for (Intent intent : (List<Intent>) intents) {
            collection.addAll(maxAllowedDate.resolveActivities(context, intent));
        }
        return Observable.just(collection);
    }
}
