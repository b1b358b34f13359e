package o

import app.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/** A side-menu item: title, subtitle, badge and icon. */
class SpotManItemInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>()
