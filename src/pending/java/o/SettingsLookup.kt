package o

private val lazyStore: ProvidableValue<RestoreState?> = LazyValue(
    MainDispatcher,
    { null }
)

/**
 * A null state and an absent id both give false.
 */
fun containsSetting(state: RestoreState?, l: Long): Boolean =
    state?.settingsById?.containsKey(l) ?: false

fun lazyValue(): ProvidableValue<RestoreState?> = lazyStore
