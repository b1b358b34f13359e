/*
 * Turns a byte-array model into a ByteBuffer that wraps that same array, ignoring the options.
 */
package o;

import java.nio.ByteBuffer;

public final class ByteBufferConverter implements ModelConverter {
  @Override
  public final Object convert(Object model, ConversionOptions options) {
    byte[] array = (byte[]) model;
    return ByteBuffer.wrap(array);
  }
}
