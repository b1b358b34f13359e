package o

/** A constraint step that queues itself with the builder it links to and its margin and gone margin. */
interface ConstraintApplier {
    fun applyTo(builder: ConstraintBuilders.Builder, marginStart: Float, marginEnd: Float)
}
