package o;

/** The base of the captions helpers; it adds nothing of its own. */
class CaptionsBase {
}
