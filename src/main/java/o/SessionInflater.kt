package o

import app.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/** A session row of the first agenda layouts (regular, master, track). */
class SessionInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>()
