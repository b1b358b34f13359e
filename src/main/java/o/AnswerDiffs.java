/*
 * Declares an empty final class that has no members of its own.
 */
package o;

public final class AnswerDiffs {
}
