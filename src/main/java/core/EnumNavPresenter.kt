/*
 * Presents an enum navigation document as a scrolling column of row views. A holder finds the
 * scroller and the content layout. The scroller's background is themed from the document's nav
 * colors. On refresh, the rows are rebuilt from the document's headers followed by its elements
 * that are not in the nav bar. A row layouter turns these rows into groups, which are added to the
 * content in order.
 */
package core

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.prirero.android.fragments.EnumNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.SpotManRowNavDoc
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.models.navdoc.RowNavDoc

class EnumNavPresenter(fragment: EnumNavFragment, doc: EnumNavDoc, view: View) : NavDocPresenter<EnumNavDoc, EnumNavFragment>(fragment, doc, view) {

    private val rowLayouter = RowLayouter()
    private lateinit var contentViews: ContentViews

    override val viewHolder: NavDocPresenter.ViewHolder
        get() = contentViews

    /**
     * The holder must be built first, because theming looks up its scroller. The base theming runs
     * before the background is applied.
     */
    init {
        contentViews = ContentViews(rootView())
        super.applyTheme()
        val colorNavItems = ThemeHelper.getInstance().theme.getNav(navDocument)
        Themer.applyBackground("view", contentViews.scroller, colorNavItems, ContrastModeColor.Background4)
    }

    override fun applyTheme() {
        super.applyTheme()
        val colorNavItems = ThemeHelper.getInstance().theme.getNav(navDocument)
        Themer.applyBackground("view", contentViews.scroller, colorNavItems, ContrastModeColor.Background4)
    }

    /**
     * Rows are rebuilt before re-theming, so the background is applied after the content has
     * changed.
     */
    override fun refresh() {
        super.refresh()
        rebuildRows()
        super.applyTheme()
        val colorNavItems = ThemeHelper.getInstance().theme.getNav(navDocument)
        Themer.applyBackground("view", contentViews.scroller, colorNavItems, ContrastModeColor.Background4)
    }

    fun rebuildRows() {
        val colorNavItems = ThemeHelper.getInstance().theme.getNav(navDocument)
        val rows = ArrayList<RowNavDoc>()
        val navDoc = navDocument as EnumNavDoc?
        rows.addAll(navDoc!!.headers)
        val rowNavItems = rowsOutsideNavBar(navDocument)
        // With banner layout, a lone profile row is given the new render type. The color map
        // returned by the theme also gets the old profile entry under the new key, so the layouter
        // still finds colors for that row.
        if (navDoc.isBannerLayoutEnabled) {
            renameProfileRow(rowNavItems)

            (colorNavItems as ObjectNode).set<JsonNode>("profile_new_row_nav", colorNavItems.get("profilerow_nav"))
        }
        rows.addAll(rowNavItems)
        val result = rowLayouter.layoutRows(rows, colorNavItems)

        // Old views are removed first, so repeated rebuilds do not stack the same rows twice.
        contentViews.content.removeAllViews()
        for (group in result) {

            contentViews.content.addView(group)
        }
    }


    inner class ContentViews(
            view: View
    ) : NavDocPresenter.ViewHolder(view) {

        val scroller: ScrollView =view.findViewById<View>(com.prirero.wipo.R.id.scroller) as ScrollView
        val content: LinearLayout =view.findViewById<View>(com.pspdfkit.R.id.content) as LinearLayout
    }

    companion object {

        /**
         * This keeps only the elements not flagged as in the nav bar. A null document gives an
         * empty list.
         */
        private fun rowsOutsideNavBar(doc: EnumNavDoc?): List<SpotManRowNavDoc> {
            if (doc == null) {
                return emptyList()
            }

             return (doc.elements as List<SpotManRowNavDoc>).filter { row -> row.isInNavBar.not() }

        }

        private fun renameProfileRow(list: List<SpotManRowNavDoc>) {
            // Renames the profile row only when it is the only one in the list
            var row = list.singleOrNull { (it.renderInfo.rowNavRenderType == "profilerow_nav")}
            var renderInfo = row?.renderInfo
            // With no profile row, or with several, the row is null and nothing is changed.
            renderInfo?.rowNavRenderType = "profile_new_row_nav"
        }
    }
}
