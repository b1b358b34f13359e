package app;

public final class CharReorderer {
    public int primaryValue;
    public int secondaryValue;

    // Chars whose bit in input equals bitMask fill the first four slots, the others fill from slot four on;
    // once the back is full, the rest go to the front.
    public static char[] reorder(long input, char[] out, int bitMask) {
        int size = out.length;
        char[] result = new char[size];
        int front = 0;
        int destination = 4;
        for (int index = 0; index < out.length; index++) {
            if (((input >>> index) & 1L) == bitMask && front < 4) {
                result[front] = out[index];
                front++;
            } else if (destination < size) {
                result[destination] = out[index];
                destination++;
            } else {
                result[front] = out[index];
                front++;
            }
        }
        return result;
    }
}
