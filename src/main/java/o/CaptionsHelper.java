/*
 * Declares a package-private subclass of CaptionsBase that adds no members of its own.
 */
package o;

class CaptionsHelper extends CaptionsBase {
}
