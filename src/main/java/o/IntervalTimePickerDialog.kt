package o

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

/** A time picker whose minutes move in steps of [incrementSize] (a chosen minute goes down to its step). */
class IntervalTimePickerDialog(
    context: Context,
    listener: OnTimeSetListener,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean,
    private val incrementSize: Int
) : TimePickerDialog(context, listener, hourOfDay, minute - minute % incrementSize.coerceAtLeast(1), is24HourView) {

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        val step = incrementSize.coerceAtLeast(1)
        if (minute % step != 0) {
            view.minute = minute - minute % step
        }
    }
}
