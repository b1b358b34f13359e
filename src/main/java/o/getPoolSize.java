/*
 * Implements the five-int check by ignoring all arguments and returning FiveIntCheck.isEnabled().
 */
package o;

public final class getPoolSize implements FiveIntCheck.Check {
    @Override
    public final boolean check(int i, int i2, int i3, int i4, int i5) {
        return FiveIntCheck.isEnabled();
    }

    public getPoolSize() {
    }
}
