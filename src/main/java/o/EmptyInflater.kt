package o

import app.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/** An empty row: its layout shows none of the row's values. */
class EmptyInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>()
