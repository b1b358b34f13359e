package o

/**
 * Turns a value into a form that can be saved ([toSaveable], asking [ObjectPredicate] what can be)
 * and back ([fromSaveable]).
 */
interface ValueConverter<Original, Saveable : Any> {
    fun toSaveable(predicate: ObjectPredicate, value: Original): Saveable?

    fun fromSaveable(value: Saveable): Original
}
