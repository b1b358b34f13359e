package o

import app.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/** The title over a section of the side menu. */
class SpotManSectionHeaderInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>()
