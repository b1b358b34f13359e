package o

/** A side-menu item: title, subtitle, badge and icon. */
class SpotManItemInflater : Inflater()
