package o

import app.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/** The rows that show only what every row has: title, subtitle, badge and image. */
class GenericInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>()
