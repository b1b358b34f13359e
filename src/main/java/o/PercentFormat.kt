package o

/** "30.00" shows as "30" and "12.50" as "12.5": trailing zeros of the fraction are dropped. */
fun formatPercentValue(value: String): String =
    if (value.contains('.') || value.contains(',')) value.trimEnd('0').trimEnd('.', ',') else value
