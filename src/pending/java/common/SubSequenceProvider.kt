package common

import android.content.ContextWrapper
import android.view.View

public object SubSequenceProvider {
    @Suppress("UNCHECKED_CAST")
    private val subSequenceLocal: ProvidableLocal<SubSequence?> =
        DynamicLocal(StructuralPolicy as MutationPolicy<SubSequence?>) { null }

    // Looks up the owner in the local first, then in the view tree, then in the context chain.
    public fun current(composer: Composer): SubSequence? {
        // Two groups are opened here and both endGroup calls run on every path, keeping them
        // balanced.
        composer.startGroup(-2068013981)
        var owner = composer.consume(subSequenceLocal)
        composer.startGroup(1680121597)
        if (owner == null) {
            val view = composer.consume(localView)
            // The nearest ancestor with a subSequence wins; the walk stops at a parent that isn't
            // a View.
            owner = generateSequence(view) {
                it.parent as? View
            }.mapNotNull {
                it.subSequence
            }.firstOrNull()
        }
        composer.endGroup()
        if (owner == null) {
            var context = composer.consume(localContext)

            // Only wrapped contexts are searched; a bare context yields no owner.
            while (context is ContextWrapper) {
                if (context is SubSequence) {
                    owner = context
                    break
                }

                // Unwraps one layer at a time until a non-wrapper context ends the loop.
                context = context.baseContext
            }
        }
        composer.endGroup()
        return owner
    }
}
