/*
 * Four float values exposed by position, from first to fourth.
 */
package o;

public interface QuadValues {
    public float getSecondValue();

    public float getFourthValue();

    public float getThirdValue();

    public float getFirstValue();
}
