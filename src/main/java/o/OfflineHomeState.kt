package o

import com.prirero.android.spotmanmenu.rows.Row

/**
 * Immutable holder for a refresh flag, banner URL and navigation rows.
 */
data class OfflineHomeState(
    val refreshing: Boolean,
    val bannerUrl: String,
    val navigationElements: List<Row>,
)
