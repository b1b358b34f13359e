package shared

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.helpers.Themer
import com.prirero.android.models.agenda.CalendarInfo

/** The agenda's strip of days: one cell per day (week day and date); tapping an enabled day picks it. */
class DayPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    fun interface OnDayPickedListener {
        fun onDayPicked(position: Int)
    }

    private var days: List<CalendarInfo.Day> = emptyList()
    private var listener: OnDayPickedListener? = null

    /** Index of the day shown as picked. */
    var selectedDay = 0

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = DayAdapter()
    }

    fun setDays(days: List<CalendarInfo.Day>) {
        this.days = days
        adapter!!.notifyDataSetChanged()
    }

    fun setListener(listener: OnDayPickedListener?) {
        this.listener = listener
    }

    fun scrollToSelectedDay() {
        if (selectedDay in days.indices) scrollToPosition(selectedDay)
    }

    private inner class DayAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val cell = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            return object : ViewHolder(cell) {}
        }

        override fun getItemCount() = days.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val day = days[position]
            val cell = holder.itemView as TextView
            cell.text = "${day.dayOfWeek.orEmpty()}\n${day.date.orEmpty()}"
            cell.isSelected = position == selectedDay
            // The picked day shows bold in the theme's primary colour
            cell.setTypeface(null, if (cell.isSelected) Typeface.BOLD else Typeface.NORMAL)
            cell.setTextColor(if (cell.isSelected) Themer.getPrimaryColor() else Color.DKGRAY)
            cell.isEnabled = day.isEnabled
            cell.alpha = if (day.isEnabled) 1f else 0.4f
            cell.setOnClickListener {
                val picked = holder.bindingAdapterPosition
                if (picked == NO_POSITION || !days[picked].isEnabled) return@setOnClickListener
                val previous = selectedDay
                selectedDay = picked
                notifyItemChanged(previous)
                notifyItemChanged(picked)
                listener?.onDayPicked(picked)
            }
        }
    }
}
