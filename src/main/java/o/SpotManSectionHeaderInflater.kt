package o

/** The title over a section of the side menu. */
class SpotManSectionHeaderInflater : Inflater()
