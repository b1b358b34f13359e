package o

/** The margins around a card element, in dp. */
open class Margin(
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val leftMargin: Int = 0,
    val rightMargin: Int = 0,
)
