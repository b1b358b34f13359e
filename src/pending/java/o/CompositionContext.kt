/*
 * Declares the hooks a composition context offers: composer and snapshot registration, initial and
 * later composition, content disposal, and lifecycle callbacks. Optional hooks have empty or null
 * defaults, so a subclass must implement only the abstract members.
 */
package o

import kotlin.coroutines.CoroutineContext

/**
 * Abstract class representing composition context.
 */
abstract class CompositionContext {
    internal open fun registerComposer(composer: ab) {}

    internal open fun unregisterComposer(composer: ab) {}

    internal open fun recordSnapshotIds(ids: Set<ULong>) {}

    internal abstract fun composeInitial(content: ad)

    internal abstract fun composeContent(content: ad, inspectorValue: (ab, Int) -> Unit)

    internal abstract fun registerSnapshot(id: fold, snapshot: `as`)

    /**
     * Returns null by default, so a subclass that does not override it reports nothing removed.
     */
    internal open fun unregisterSnapshot(id: fold): `as`? = null

    internal abstract fun disposeContent(content: ad)

    internal abstract fun disposeSnapshot(id: fold)

    abstract val coroutineContext: CoroutineContext

    abstract val compoundHash: Int

    abstract val hasInvalidations: Boolean

    open fun onStart() {}

    open fun onScreenBlur() {}

    /**
     * Unless overridden, this is computed anew on every access by calling
     * getCalls.BuiltInFictitiousFunctionClassFactory().
     */
    internal open val compositionLocalScope: ci<collectInitialPrefetchPositions<Any?>, d5<Any?>>
        get() = getCalls.BuiltInFictitiousFunctionClassFactory()
}
