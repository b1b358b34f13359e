package o

/** The source PaxAdapter is given with its view model (the adapter reads nothing from it). */
class PaxDataSource
