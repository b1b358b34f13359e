package common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.prirero.android.R
import com.prirero.android.models.navdoc.AgendaNavDoc
import shared.DayPickerView

/** The agenda screen's views (layout fragment_agenda_nav). */
class AgendaNavView(private val rootView: View) {

    /** Whether the screen is offline, which the header shows. */
    private var isInOfflineMode = false

    /**
     * The views of [fragment]'s agenda for [navDoc]; offline, the header's offline banner shows.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: Fragment, navDoc: AgendaNavDoc?, isInOfflineMode: Boolean, rootView: View) : this(rootView) {
        this.isInOfflineMode = isInOfflineMode
        updateHeader()
    }

    val binding = Binding(rootView)

    /** The screen's views as it releases them when it is destroyed; null once released. */
    var views: Views? = Views(rootView)

    fun getRootView(): View = rootView

    /** Brings the header above the days up to date: the offline banner shows while offline. */
    fun updateHeader() {
        rootView.findViewById<View>(R.id.offlineBanner)?.visibility = if (isInOfflineMode) View.VISIBLE else View.GONE
    }

    /** The part that shows the empty state. */
    fun emptyContainer(): Binding = binding

    class Binding(root: View) {
        val refreshLayout: SwipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.agendaRefreshLayout)!!
        val dayPicker: DayPickerView = root.findViewById<DayPickerView>(R.id.agendaDayPicker)!!
        val pager: ViewPager = root.findViewById<ViewPager>(R.id.sessions_pager)!!
        val emptyView: View = root.findViewById<View>(R.id.agendaEmptyView)!!
        val emptyIcon: ImageView = root.findViewById<ImageView>(R.id.noDataImage)!!
        val emptyLabel: TextView = root.findViewById<TextView>(R.id.noDataDescription)!!
        val filterChip: TextView = root.findViewById<TextView>(R.id.appliedFiltersChip)!!
        /** The agenda-updated banner's Compose view. */
        val composeView: ComposeView? = root.findViewById(R.id.agendaUpdatedBanner)
    }

    /**
     * The same views by their part in the screen: the agenda-updated banner, the refresh layout,
     * the action button (the applied-filters chip), the list of days (the pager), the day picker,
     * the content and the empty state.
     */
    class Views(root: View) {
        var bannerView: ComposeView? = root.findViewById(R.id.agendaUpdatedBanner)
        var refreshLayout: SwipeRefreshLayout? = root.findViewById(R.id.agendaRefreshLayout)
        var actionButton: View? = root.findViewById(R.id.appliedFiltersChip)
        var listView: ViewPager? = root.findViewById(R.id.sessions_pager)
        var daysView: DayPickerView? = root.findViewById(R.id.agendaDayPicker)
        var contentView: View? = root.findViewById(R.id.agendaCL)
        var emptyStateView: View? = root.findViewById(R.id.agendaEmptyView)
    }
}
