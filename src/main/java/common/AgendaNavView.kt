package common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.prirero.android.R
import shared.DayPickerView

/** The agenda screen's views (layout fragment_agenda_nav). */
class AgendaNavView(val rootView: View) {

    val binding = Binding(rootView)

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
    }
}
