/*
 * A Mergeable.Factory holding two Kotlin functions: one that creates a MergeableSource and one
 * that merges a pair of them.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MergeableSourceFactory implements Mergeable.Factory {
    public Function0<MergeableSource> create;

    public Function2<MergeableSource, MergeableSource, Unit> merge;
}
