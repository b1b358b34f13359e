package app

/** The MergeableBuilder of given properties. */
class MergeableBuilderImpl(private val properties: MergeableProperties) : MergeableBuilder() {
    override fun builder(): MergeableProperties = properties
}
