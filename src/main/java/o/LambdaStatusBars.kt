package o

/**
 * StatusBars backed by a function from the lock input to the provided value.
 */
class LambdaStatusBars(val function: (LockInput) -> ProviderValue) : StatusBars
