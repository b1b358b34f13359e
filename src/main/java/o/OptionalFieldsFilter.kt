/*
 * Returns the owner's params not marked required; a param whose required flag is null counts as
 * optional.
 */
package o

import com.prirero.android.attendancescanner.metadata.MetadataParam

internal class OptionalFieldsFilter(
    private val owner: MetadataScreen.Content
) : () -> List<MetadataParam> {
    override fun invoke(): List<MetadataParam> = owner.params.filter { param ->
        param.required != true
    }
}
