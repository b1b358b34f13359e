/*
 * Declares an empty class with no members or behavior.
 */
package o

class ExtrasTracker
