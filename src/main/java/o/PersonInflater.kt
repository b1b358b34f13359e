package o

import android.widget.TextView
import com.prirero.android.R
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.PersonRowInfo

/** A person's row: besides name and photo, the position the person holds. */
class PersonInflater : Inflater() {
    override fun bindRow(holder: ViewHolder, item: BaseRowInfo) {
        super.bindRow(holder, item)
        bindText((item as? PersonRowInfo)?.position, holder.itemView.findViewById<TextView>(R.id.position))
    }
}
