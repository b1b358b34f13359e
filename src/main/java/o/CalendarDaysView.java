/*
 * A horizontal, single-row RecyclerView of calendar days. setDays stores the list and installs a
 * new horizontal LinearLayoutManager plus an adapter whose rows all share one DayClickListener
 * built from this view and the list. On each bind, the adapter reads days and selectedPosition
 * straight from the enclosing view. It colours the texts and backgrounds of each row from three
 * inputs: whether the row is selected, whether the day is enabled, and the current contrast
 * appearance. scrollToSelectedDay centres the selected row and does nothing until setDays has
 * created the layout manager.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.models.agenda.CalendarInfo;

import java.util.List;

public class CalendarDaysView extends RecyclerView {

  /**
   * -1 matches no adapter position, so no row is drawn as selected until a real position is
   * stored.
   */
  public int selectedPosition = -1;
  OnDayPickedListener listener;
  private List<CalendarInfo.Day> days;

  private LinearLayoutManager layoutManager;

  public CalendarDaysView(Context context) {
    super(context);
    configure(context);
  }

  public CalendarDaysView(Context context, AttributeSet attrs) {
    super(context, attrs);
    configure(context);
  }

  public CalendarDaysView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    configure(context);
  }

  /**
   * Shared by all three constructors: a white background and 100 ms change and move animations for
   * item updates.
   */
  private void configure(Context context) {
    setBackgroundColor(context.getResources().getColor(android.R.color.white));

    getItemAnimator().setChangeDuration(100);
    getItemAnimator().setMoveDuration(100);
  }

  public void setListener(OnDayPickedListener listener) {
    this.listener = listener;
  }

  /**
   * Each call replaces both the layout manager and the adapter; a null list is accepted because
   * getItemCount reports 0 for it.
   */
  public void setDays(List<CalendarInfo.Day> days) {
    this.days = days;

    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

    setLayoutManager(layoutManager);

    setAdapter(new CalendarDaysAdapter(new DayClickListener(this, days)));
  }

  public final void scrollToSelectedDay() {
    if (layoutManager != null) {
      // Example: an item width of 80 px gives w = 40; a measured width of 400 px gives offs = 160,
      // so the item's left edge sits at 160 and its centre at 200, the middle of the view. Before
      // measuring, getMeasuredWidth is 0 and offs becomes -w.
      int w =
          getResources().getDimensionPixelSize(com.prirero.android.R.dimen.calendar_item_width)
              / 2; // get half size of the item
      int offs = getMeasuredWidth() / 2 - w; // get center of the recycler width - w
      layoutManager.scrollToPositionWithOffset(selectedPosition, offs);
    }
  }

  public interface OnDayPickedListener {
    void onDayPicked(int position);
  }

  public final class CalendarDaysAdapter extends RecyclerView.Adapter<CalendarDaysAdapter.DayViewHolder> {

    /**
     * Fetched once when the adapter is created and then reused for every bind.
     */
    private final ContrastModeHelper contrastHelper = app.Injection.INSTANCE.getContrastModeHelper();
    private CalendarDaysView calendarView;
    private View.OnClickListener clickListener;

    public CalendarDaysAdapter(View.OnClickListener clickListener) {
      calendarView = CalendarDaysView.this;
      this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
      return calendarView.days == null ? 0 : calendarView.days.size();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int i) {
      final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // create a new view
      final View view = inflater.inflate(com.prirero.android.R.layout.row_calendar_day, parent, false);
      // The same listener instance is attached to every row.
      view.setOnClickListener(clickListener);
      return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
      // Safe to index because getItemCount is 0 whenever days is null, so no bind happens then.
      CalendarInfo.Day day = calendarView.days.get(position);

      holder.itemView.setContentDescription(day.getAccessibilityText());

      holder.dayText.setText(String.valueOf(day.getDate()));
      holder.dayOfWeekText.setText(day.getDayOfWeek());

      boolean enabled = day.isEnabled();
      final boolean selected = calendarView.selectedPosition == position;

      View[] views = {
              holder.dayText, holder.dayOfWeekText, holder.selectionView, holder.dayLayoutContainer
      };
      // The null check keeps binding working for a row layout that lacks one of the looked-up ids.
      for (View view : views) {
        if (view != null) {

          if (view instanceof TextView) {
            // Text colour rules: a selected row uses gray_dark in the Default appearance and
            // otherwise Foreground1 (white fallback). An unselected disabled row uses a parsed
            // colour in Dark and gray_mid otherwise. An unselected enabled row stays black in
            // Default and uses Foreground1 otherwise.
            int fg = Color.BLACK;
            if (selected) {
              final int selGrayDark =
                      contrastHelper.getAppearance() == ContrastModeHelper.Appearance.Default
                              ? Color.WHITE
                              : contrastHelper.color(
                              ContrastModeColor.Foreground1, Color.WHITE);

              fg =
                      contrastHelper.getAppearance() == ContrastModeHelper.Appearance.Default
                              ? ContextCompat.getColor(calendarView.getContext(), com.prirero.android.R.color.gray_dark)
                              : selGrayDark;
            } else {
              if (!enabled) {
                final int splitterGray =
                        contrastHelper.getAppearance() == ContrastModeHelper.Appearance.Dark
                                ? Color.parseColor("")
                                : ContextCompat.getColor(calendarView.getContext(), com.prirero.android.R.color.gray_mid);

                fg = splitterGray;
              } else {
                if (contrastHelper.getAppearance() != ContrastModeHelper.Appearance.Default) {
                  fg =
                          contrastHelper.color(
                                  ContrastModeColor.Foreground1, Color.WHITE);
                }
              }
            }
            ((TextView) view).setTextColor(fg);

          } else {
            // Applies to selectionView and dayLayoutContainer: a selected row gets gray_light in
            // Default or Background1 (black fallback) otherwise; an unselected row gets
            // Background3 outside Default and transparent in Default.
            final int bgGray =
                selected
                    ? contrastHelper.getAppearance() == ContrastModeHelper.Appearance.Default
                        ? ContextCompat.getColor(calendarView.getContext(), com.prirero.android.R.color.gray_light)
                        : contrastHelper.color(
                            ContrastModeColor.Background1, Color.BLACK)
                    :
                    // background default
                    contrastHelper.getAppearance() != ContrastModeHelper.Appearance.Default
                        ? contrastHelper.color(
                            ContrastModeColor.Background3, Color.BLACK)
                        : ContextCompat.getColor(calendarView.getContext(), android.R.color.transparent);
            view.setBackgroundColor(bgGray);
          }
        }
      }

      // Needed on every bind because setOnClickListener in onCreateViewHolder makes the row
      // clickable; recycled holders must also switch back for enabled days.
      holder.itemView.setClickable(day.isEnabled());
    }

    public final class DayViewHolder extends RecyclerView.ViewHolder {

      private CalendarDaysAdapter adapter;

      private RelativeLayout dayLayoutContainer;

      private TextView dayText;
      private TextView dayOfWeekText;

      private View selectionView;

      public DayViewHolder(View itemView) {
        super(itemView);

        adapter = CalendarDaysView.CalendarDaysAdapter.this;

        dayLayoutContainer = itemView.findViewById(com.prirero.wipo.R.id.dayLayoutContainer);
        dayText = itemView.findViewById(com.prirero.wipo.R.id.day);
        dayOfWeekText = itemView.findViewById(com.prirero.wipo.R.id.dayOfWeek);
        selectionView = itemView.findViewById(com.prirero.wipo.R.id.selection);
      }
    }
  }
}
