/*
 * Wraps a ConstraintTarget-to-LockResult function behind three lock interfaces.
 */
package o

class LockAccessor(private val block: (ConstraintTarget) -> LockResult) :
    LockPredicate,
    LockConfig,
    LockValueSource
