package app

/**
 * current and target start equal, with isChanging false.
 */
class TransitionStates<S>(
    initialState: S
){
    val current : ObservableState<S> = observableStateOf(initialState)
    val target : ObservableState<S> = observableStateOf(initialState)

    internal val isChanging : ObservableState<Boolean> = observableStateOf(false)
}
