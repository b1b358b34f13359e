package o

/** One branch of a o.LabelColor (its groups, labels, notes, start and end are branches). */
class Branch
