package app

/** An entry of a LayoutConfig's items. */
class LayoutEntry
