/*
 * Holds three Branch lists plus start and end Branches; only notes can be reassigned.
 */
package o

data class LabelColor(
	val groups: List<Branch>,
	val labels: List<Branch>,
	var notes: List<Branch>,
	val start: Branch,
	val end: Branch
) {
	/**
	 * Replaces the generated string form, printing each property in constructor order under a
	 * fixed label.
	 */
	override fun toString(): String =
		"getLabelColor(findIgnoreUnknownProperties=$groups, effectTypeIsVoIP=$labels, " +
			"BuiltInFictitiousFunctionClassFactory=$notes, ProtoBufTypeBuilder=$start, " +
			"native_onBookmarkMouseUpEvent=$end)"
}
