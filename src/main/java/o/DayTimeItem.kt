package o

/** An item of a day-and-time list, which [DayTimeFilter] picks out. */
interface DayTimeItem
