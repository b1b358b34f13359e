package o

/** An EGL context entry among the values a filter picks from. */
class EglContextItem
