package o;

import android.view.View;

import com.prirero.android.models.agenda.CalendarInfo;

import java.util.List;

/**
 * A tap on a day of a {@link CalendarDaysView}: an enabled day becomes the selected one and its
 * position goes to the view's listener; a disabled day does nothing.
 */
public final class DayClickListener implements View.OnClickListener {
    private final CalendarDaysView calendarView;
    private final List<CalendarInfo.Day> days;

    public DayClickListener(CalendarDaysView calendarView, List<CalendarInfo.Day> days) {
        this.calendarView = calendarView;
        this.days = days;
    }

    @Override
    public void onClick(View view) {
        int position = calendarView.getChildAdapterPosition(view);
        if (position == CalendarDaysView.NO_POSITION || days == null || position >= days.size()
                || !days.get(position).isEnabled()) {
            return;
        }
        int previous = calendarView.selectedPosition;
        calendarView.selectedPosition = position;
        if (calendarView.getAdapter() != null) {
            if (previous >= 0) {
                calendarView.getAdapter().notifyItemChanged(previous);
            }
            calendarView.getAdapter().notifyItemChanged(position);
        }
        if (calendarView.listener != null) {
            calendarView.listener.onDayPicked(position);
        }
    }
}
