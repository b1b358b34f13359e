package app

import kotlin.jvm.internal.Lambda

class ModalSheetLayout9(
    private val contentDescription: String,
    private val onClick: () -> Unit
) : Lambda<Unit>(1), Function1<ValueSetter, Unit> {
    /**
     * Sets contentDescription and a click action that runs onClick.
     */
    override fun invoke(valueSetter: ValueSetter) {
        SemanticsSetters.setContentDescription(valueSetter, this.contentDescription)
        SemanticsSetters.setOnClick(
            valueSetter,
            ModalSheetLayout9_1(onClick)
        )
    }
}
