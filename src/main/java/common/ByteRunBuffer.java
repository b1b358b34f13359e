/*
 * Stores one byte per bit, 1 for true and 0 for false, appended in runs, and can stretch the array
 * so each entry repeats k times.
 */
package common;

final class ByteRunBuffer {

    private final byte[] buffer;

    private int position;

    ByteRunBuffer(int numBits) {
        buffer = new byte[numBits];
        position = 0;
    }

    /**
     * Writes n entries at the cursor; writing past the capacity given to the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    final void fillBits(boolean value, int n) {
        for (int i = 0; i < n; i++) {
            byte[] bytes = buffer;
            int index = position;
            position = index + 1;
            bytes[index] = (byte) (value ? 1 : 0);
        }
    }

    /**
     * Example: buffer {1,0} with k=3 gives {1,1,1,0,0,0}; unfilled entries are expanded too.
     */
    final byte[] expand(int k) {
        int tempSize = buffer.length * k;
        byte[] result = new byte[tempSize];
        for (int i = 0; i < tempSize; i++) {
            result[i] = buffer[i / k];
        }
        return result;
    }

}
