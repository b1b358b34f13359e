/*
 * Creates, themes and binds sponsor rows whose holders carry an extra label view. Theming colors
 * the label's drawable background and text from the row info. Binding fills or hides the label and
 * may hide the image when the navigation document asks for it. Each override first casts its
 * holder to SponsorHolder and its row to SponsorRowInfo, so it only works with holders built by
 * createHolder and with sponsor rows. The base inflater's theming and binding run before the
 * sponsor-specific steps.
 */
package o

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.BaseRowInflater
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.SponsorRowInfo
import com.prirero.wipo.R

/**
 * Row inflater for sponsor
 */
class SponsorInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>() {

    override fun createHolder(view: View): BaseRowInflater.RowViewHolder {
        return SponsorHolder(view).apply {
            title = view.findViewById(R.id.title)
            image = view.findViewById(R.id.image_sender)
            // The non-null assertion makes a layout without R.id.label fail here, when the holder
            // is created.
            labelView = view.findViewById<TextView>(R.id.label)!!
        }
    }

    override fun applyTheme(holder: BaseRowInflater.RowViewHolder?, row: BaseRowInfo?) {
        val viewHolder = holder as SponsorHolder
        (row as SponsorRowInfo).let {
            // Base theming runs first and the label colors are applied on top of it; the
            // background cast requires the label's background to be a GradientDrawable.
            super.applyTheme(viewHolder, it)
            (viewHolder.labelView.background as GradientDrawable).setColor(
                ColorStateList.valueOf(it.backgroundColor)
            )

            viewHolder.labelView.setTextColor(ColorStateList.valueOf(it.textColor))
        }
    }

    override fun bindRow(holder: BaseRowInflater.RowViewHolder?,
                                     row: BaseRowInfo?) {
        val viewHolder = holder as SponsorHolder
        (row as SponsorRowInfo).let {
            super.bindRow(viewHolder, it)
            val labelText = it.text
            // An empty or null text leaves the label INVISIBLE rather than GONE, so it still takes
            // its space in the layout.
            if (!TextUtils.isEmpty(labelText)) {
                viewHolder.labelView.text = labelText
                // Screen readers hear the prefix and the text joined by a space, e.g. prefix
                // "Sponsored" and text "Shoes" are read as "Sponsored Shoes".
                viewHolder.labelView.contentDescription = "${it.prefix} ${it.text}"
                viewHolder.labelView.visibility = View.VISIBLE
            } else {
                viewHolder.labelView.visibility = View.INVISIBLE
            }

            val openAdProps = getRenderableNavDoc()?.mustacheTemplates
            // A missing hide_img entry defaults to false, and a null result from
            // CouchTyper.toBoolean also counts as false, so the image is left as it is.
            val hideImage = CouchTyper.toBoolean(openAdProps?.get("hide_img") ?: false) ?: false
            if (hideImage) {
                viewHolder.image?.visibility = View.GONE
            }
        }

    }

    override fun bindImage(imageUrl: String?, imageView: ImageView?,
                        row: BaseRowInfo?, placeHolderUrl: String?) {
        val sponsorRowInfo = row as SponsorRowInfo
        // With neither URL the image is cleared, but its visibility is not changed.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty((placeHolderUrl))) {
            imageView?.setImageBitmap(null)
        } else if (imageView != null) {
            imageView.visibility = View.VISIBLE
            // A no_placeholder tag on the image view blanks the image and skips loading entirely.
            if (imageView.getTag(R.id.no_placeholder) != null) {
                imageView.setImageBitmap(null)
                return
            }
            val cornerRadius = (8 *
                    Resources.getSystem().displayMetrics.density).toInt()
            // Both URLs are passed on, so imageUrl may be empty here when only the placeholder URL
            // is set.
            app.ImageLoader.loadImageWithAltUrl(imageUrl, placeHolderUrl, imageView)
        }
    }

    /**
     * labelView is assigned in createHolder and must be set before applyTheme or bindRow touch it.
     */
    class SponsorHolder(view: View) : BaseRowInflater.RowViewHolder(view) {
        lateinit var labelView: TextView
    }
}
