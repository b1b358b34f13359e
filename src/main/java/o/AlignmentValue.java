/*
 * An empty class: instances carry no fields and offer no methods.
 */
package o;

public class AlignmentValue {
}
