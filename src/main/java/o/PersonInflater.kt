package o

import android.widget.TextView
import app.BaseRowInflater
import com.prirero.android.R
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.PersonRowInfo

/** A person's row: besides name and photo, the position the person holds. */
class PersonInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>() {
    override fun bindRow(holder: RowViewHolder?, item: BaseRowInfo?) {
        super.bindRow(holder, item)
        bindText((item as? PersonRowInfo)?.position.orEmpty(), holder!!.itemView.findViewById<TextView>(R.id.position))
    }
}
