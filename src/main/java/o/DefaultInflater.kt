package o

import app.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/** The rows of a type that names no inflater of its own. */
class DefaultInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>()
