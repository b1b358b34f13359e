/*
 * Adapts a save function and a restore function to ValueConverter: toSaveable hands off to save,
 * which may return null, and fromSaveable hands off to restore.
 */
package o

class FunctionConverter<Original, Saveable : Any>(
    private val save: (ObjectPredicate, Original) -> Saveable?,
    private val restore: (Saveable) -> Original
) : ValueConverter<Original, Saveable> {

    override fun toSaveable(predicate: ObjectPredicate, value: Original): Saveable? =
        save(predicate, value)

    override fun fromSaveable(value: Saveable): Original =
        restore(value)
}
