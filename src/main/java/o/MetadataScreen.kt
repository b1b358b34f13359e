package o

import com.prirero.android.attendancescanner.metadata.MetadataParam

/** The capture's metadata screen. */
object MetadataScreen {
    /** What the screen shows: the metadata params to fill in. */
    class Content(val params: List<MetadataParam>)
}
