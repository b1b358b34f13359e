package app

/** The live stream's step navigation: the current step and its replacement. */
class PollNavigator {
    class NavState(val step: Int) {
        fun toBuilder() = Builder(step)
    }

    class Builder(private var step: Int) {
        fun setStep(step: Int): Builder { this.step = step; return this }
        fun build() = NavState(step)
    }

    private var state = NavState(0)

    fun currentState(): NavState = state

    fun update(state: NavState) { this.state = state }
}
