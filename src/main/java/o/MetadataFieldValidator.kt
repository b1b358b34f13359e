package o

import com.prirero.android.attendancescanner.metadata.MetadataParam

/** Checks the value entered for a metadata field, by the field's index and its param. */
interface MetadataFieldValidator {
    fun validateField(index: Int, param: MetadataParam)
}
