/*
 * Builds an agenda screen section on top of NavSection. A nested holder looks up the layout's
 * views once, and bind() themes them. Construction calls bind() right away, so the holder must be
 * ready before that call. bind() runs the parent's binding, applies the theme, tints the
 * container, and gives the calendar frame a contrast-mode background and an elevation.
 * getViewHolder() returns that same holder.
 */
package o

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.fragments.agenda.AgendaNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.AgendaNavDoc
import com.prirero.wipo.R
import android.widget.FrameLayout as CalendarLayout
import android.widget.TextView as BannerView
import androidx.constraintlayout.widget.ConstraintLayout as AgendaContainerLayout
import androidx.core.view.ViewCompat as ViewUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout as RefreshLayout
import com.google.android.material.chip.Chip as FilterChip

class AgendaNavSection(
        f: AgendaNavFragment,
        section: AgendaNavDoc,
        private val enabled: Boolean,
        view: View) : NavSection<AgendaNavDoc, AgendaNavFragment>(f, section, view) {

    /**
     * Every lookup ending in !! throws a NullPointerException at construction if the layout lacks
     * that id.
     */
    class Views(view: View) : NavSection.ViewHolder(view) {
        val agendaCL: AgendaContainerLayout = view.findViewById(R.id.agendaCL)!!
        val swipeRefreshLayout: RefreshLayout = view.findViewById(R.id.swipeRefreshLayout)!!
        val sessionsPager: ViewPager = view.findViewById(R.id.sessions_pager)!!

        val offlineBanner: BannerView = view.findViewById(R.id.offlineBanner)!!
        val newContentBanner: BannerView = view.findViewById(R.id.newContentBanner)!!
        val flCalendar: CalendarLayout = view.findViewById(R.id.flCalendar)!!
        val noDataImage: ImageView = view.findViewById(R.id.noDataImage)!!
        val noDataDescription: TextView = view.findViewById(R.id.noDataDescription)!!
        /**
         * The chip background is set once here, when the holder is built, and is not set again in
         * bind().
         */
        val appliedFiltersChip: FilterChip = view.findViewById<FilterChip>(R.id.appliedFiltersChip)!!.apply {
            chipBackgroundColor = ColorStateList.valueOf(Themer.chipBackgroundColor())
        }
        // What AgendaNavFragment reads besides: the day strip in the calendar frame, the
        // agenda-updated banner (Compose) and the empty state's container.
        val dayPicker: CalendarDaysView = view.findViewById(R.id.agendaDayPicker)!!
        /**
         * These two lookups are nullable because either view may be missing from the layout, so
         * any code that reads them must check for null.
         */
        val bannerView: ComposeView? = view.findViewById(R.id.agendaUpdatedBanner)
        val emptyView: View? = view.findViewById(R.id.agendaEmptyView)
    }

    /**
     * Declared above init so it is assigned before bind() runs, because Kotlin runs property
     * initializers and init blocks in source order.
     */
    val views = Views(view)

    init {
        bind()
    }

    override fun bind() {
        super.bind()
        val contrastModeHelper = ContrastModeHelperProvider.contrastModeHelper()
        applyTheme()

        Themer.applyTint(views.agendaCL, NullNode.instance, ContrastModeColor.Background4)

        // With the Default appearance the calendar frame keeps its layout background, and only the
        // other contrast modes repaint it.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            views.flCalendar.setBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background3, -1))
        }

        // ViewCompat.setElevation expects pixels, so the 4dp value is converted before it is
        // applied.
        ViewUtils.setElevation(views.flCalendar, DimensionUtils.dpToPx(4.0f))
    }

    override fun refresh() {
        super.refresh()
    }

    override fun getViewHolder(): NavSection.ViewHolder = views
}
