package com.prirero.android.models.agenda;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The agenda's calendar: its days (one pager page per enabled day) and the day picked. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CalendarInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("days")
    private List<Day> days = new ArrayList<>();

    /** Index into {@link #getDays()} of the day shown. */
    @JsonProperty("selected_day")
    private int selectedDay;

    public List<Day> getDays() {
        return days;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    /** One day: its labels, whether it has sessions to show, and the key of its first page of rows. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Day implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("day_of_week")
        private String dayOfWeek;

        @JsonProperty("date")
        private String date;

        @JsonProperty("is_enabled")
        private boolean enabled = true;

        @JsonProperty("pagination_info")
        private Map<String, Object> paginationInfo;

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getDate() {
            return date;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public Map<String, Object> getPaginationInfo() {
            return paginationInfo;
        }

        /** What a screen reader says for the day: its weekday and date. */
        public String getAccessibilityText() {
            return (dayOfWeek == null ? "" : dayOfWeek + " ") + (date == null ? "" : date);
        }
    }
}
