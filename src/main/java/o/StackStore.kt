package o

/** Holds a stack, the action pending on it and a counter, each read as its current value. */
interface StackStore {
    val pendingAction: Ref<Action?>
    val stack: Ref<Stack>
    val counterState: CounterState

    /** A value read as it is now. */
    interface Ref<T> {
        fun current(): T
    }

    interface Action {
        fun perform()
    }

    interface Stack {
        fun size(): Int

        fun entries(): List<Entry>
    }

    interface Entry {
        fun id(): Int
    }

    interface CounterState {
        val holder: Ref<Counter>
    }

    interface Counter {
        val value: Int
    }
}
