/*
 * Static helpers on ints: in-place array reversal and a word mix over the four shared SBoxTables
 * lookup tables.
 */
package o;

public final class WordTransform {
    public int firstWord;
    public int secondWord;
    public int thirdWord;

    public static void reverse(int[] array) {
        int length = array.length;
        // Swaps mirrored pairs up to the middle; length 5 swaps 0↔4 and 1↔3 and leaves index 2 in
        // place.
        for (int i = 0; i < length / 2; i++) {
            int temp = array[i];
            array[i] = array[(length - i) - 1];
            array[(length - i) - 1] = temp;
        }
    }

    // Mixes the four bytes of the word through the four lookup tables.
    public static int transformWord(int ipBytes) {
        int[] box0 = SBoxTables.instance.boxes[0];
        int[] box1 = (SBoxTables.instance.boxes)[1];
        int[] box2 = (SBoxTables.instance.boxes)[2];
        SBoxTables tables = SBoxTables.instance;
        // The highest byte indexes box 0 and the lowest indexes box 3; lookups one and two are
        // added, XORed with three, then four is added, all with int wraparound.
        return (((box0[(ipBytes >>> 24) & 255] + box1[(ipBytes >>> 16) & 255]) ^ box2[(ipBytes >>> 8) & 255]) + (tables.boxes)[3][ipBytes & 255]);
    }
}
