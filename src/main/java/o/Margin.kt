package o

open class Margin
