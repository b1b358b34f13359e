/*
 * Binds and themes text rows. The holder adds a body text view to the base row holder; theming
 * colors that view, and binding fills it and hides the title, subtitle and body when their text is
 * empty.
 */
package o

import android.view.View
import android.widget.TextView
import app.BaseRowInflater
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.ui.inflaters.TextRowInfo
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import util.setVisibleOrGone

class TextApiInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>() {

    /**
     * The body is looked up by id and may be null, which is why every later use goes through
     * ?.let.
     */
    override fun createHolder(rootView: View): BaseRowInflater.RowViewHolder {
        return TextRowHolder(rootView).apply {
            bodyView = rootView.findViewById(com.pspdfkit.R.id.body)
        }
    }

    override fun applyTheme(holder: BaseRowInflater.RowViewHolder?, row: BaseRowInfo?) {
        // Both casts throw if the caller passes a holder or row of another type.
        val typedHolder = holder as TextRowHolder
        val typedRow = row as TextRowInfo

        super.applyTheme(typedHolder, typedRow)

        typedHolder.bodyView?.let {
            // The title and subtitle colors from TextRow's map are both applied to the body view;
            // a missing map entry passes null.
            Themer.applyTextColor("title", it, themedRow(), RowRenderType.TextRow.asMap()["title"] as ContrastModeColor?)
            Themer.applyTextColor("subtitle", it, themedRow(), RowRenderType.TextRow.asMap()["subtitle"] as ContrastModeColor?)
        }
    }

    override fun bindRow(holder: BaseRowInflater.RowViewHolder?, row: BaseRowInfo?) {
        val typedHolder = holder as TextRowHolder
        val typedRow = row as TextRowInfo

        // Base binding runs before the body text and the visibility changes below.
        super.bindRow(typedHolder, typedRow)

        typedHolder.bodyView?.let { it.text = typedRow.text }

        typedHolder.title?.let {
            // The view is gone when the text is null or empty; for example, a title of "" hides
            // the title view.
            it.setVisibleOrGone(!typedRow.title.isNullOrEmpty())
        }

        typedHolder.subtitle?.let {
            it.setVisibleOrGone(!typedRow.subtitle.isNullOrEmpty())
        }

        typedHolder.bodyView?.let {
            it.setVisibleOrGone(!typedRow.text.isNullOrEmpty())
        }
    }

    class TextRowHolder(rootView: View) : BaseRowInflater.RowViewHolder(rootView) {
        var bodyView: TextView? = null
    }
}
