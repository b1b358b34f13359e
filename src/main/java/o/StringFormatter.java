/*
 * Contract for turning a Substitution into its String form.
 */
package o;

public interface StringFormatter {
    String format(Substitution substitution);
}
