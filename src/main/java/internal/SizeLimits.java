package internal;

/**
 * Byte limits of a store: its maximum, the level to warn at, and what it holds now.
 */
public interface SizeLimits {
    long getMaxBytes();

    long getThresholdBytes();

    long getCurrentBytes();
}
