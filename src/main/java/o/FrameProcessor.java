/*
 * Maps a frame region and a microsecond timestamp to a ProcessedFrame.
 */
package o;

public interface FrameProcessor {
  ProcessedFrame process(int x, int y, int width, int height, long timeUs);
}
