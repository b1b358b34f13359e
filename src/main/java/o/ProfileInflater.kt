package o

import android.widget.ImageView
import app.BaseRowInflater
import com.prirero.android.R
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/** The participant's own profile row of the side menu, over its background image. */
class ProfileInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>() {
    override fun bindRow(holder: RowViewHolder?, item: BaseRowInfo?) {
        super.bindRow(holder, item)
        bindImage(item!!.backgroundImage?.takeIf { it.isNotEmpty() }, holder!!.itemView.findViewById<ImageView>(R.id.backgroundImage), item, null)
    }
}
