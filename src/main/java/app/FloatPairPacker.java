/*
 * Packs two floats into one long and reads each of them back out.
 */
package app;

public interface FloatPairPacker {
    long pack(float f, float f2);

    float first(long j);

    float second(long j);
}
