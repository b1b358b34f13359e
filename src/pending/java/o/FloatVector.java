/*
 * One-dimensional animation vector holding a single float, where index 0 maps to value and every
 * other index reads as zero and ignores writes.
 */
package o;

public final class FloatVector extends AnimationVector {

    private final int size;
    public float value;

    public FloatVector(float value) {
        super(null);
        this.value = value;
        this.size = 1;
    }

    @Override
    public void reset() {
        this.value = 0.0F;

    }

    @Override
    public float get(int index) {
        // Any index other than 0 reads as 0.0; for example, get(3) returns 0.0 whatever value
        // holds.
        return index == 0 ? value : 0.0F;
    }

    @Override
    public void set(int index, float value) {
        if (index == 0) {
            this.value = value;
        }
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "AnimationVector1D: value = " + value;
    }

    @Override
    public boolean equals(Object other) {
        // Two vectors are equal when their single values compare equal with float ==.
        return !(other instanceof FloatVector) ? false : ((FloatVector) other).value == value;
    }

    @Override
    public AnimationVector newZeroVector() {
        return (AnimationVector) new FloatVector(0.0F);
    }


    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
