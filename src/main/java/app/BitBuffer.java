/*
 * Growable sequence of bits packed into an int array, where bit i lives in word i/32 at position
 * i&31. All appends go through appendBit, which writes the bit and then bumps size. appendBits and
 * appendBitBuffer grow the array once up front and then append bit by bit. Equality, hashing and
 * the text form read the same packing.
 */
package app;

import java.util.Arrays;

public final class BitBuffer implements Cloneable {
    /**
     * Count of bits appended so far; positions at size and above are still zero.
     */
    public int size;
    public int[] bits;

    public BitBuffer() {
        this.size = 0;
        // One word gives room for 32 bits before the first grow.
        this.bits = new int[1];
    }

    private BitBuffer(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    // Grows the backing array so it can hold at least the given number of bits.
    private void ensureCapacity(int i) {
        int[] current = this.bits;
        // current.length << 5 is the capacity in bits; e.g. 33 bits in a one-word array gives (33
        // + 31) / 32 = 2 words, so growth is exact with no spare room.
        if (i > (current.length << 5)) {
            int[] grown = new int[((i + 31) / 32)];
            System.arraycopy(current, 0, grown, 0, current.length);
            this.bits = grown;
        }
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        // A false bit needs no write, because the position past size is still zero from
        // allocation.
        if (bit) {
            int[] words = this.bits;
            int i = this.size;
            int word = i / 32;
            // Bit i lands in word i/32 at position i&31, so bit 0 is the lowest bit of word 0.
            words[word] = (1 << (i & 31)) | words[word];
        }
        this.size++;
    }

    // Appends the lowest numBits bits of value, most significant bit first.
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        // Growing once here means the per-bit ensureCapacity calls inside appendBit never
        // reallocate.
        ensureCapacity(this.size + numBits);
        while (true) {
            numBits--;
            if (numBits >= 0) {
                // Example: value 6 with numBits 3 appends 1, 1, 0; bits of value above numBits are
                // ignored.
                appendBit(((value >> numBits) & 1) == 1);
            } else {
                return;
            }
        }
    }

    public final void appendBitBuffer(BitBuffer other) {
        // Size is read once, so appending a buffer to itself copies only its original bits.
        int otherSize = other.size;
        ensureCapacity(this.size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            appendBit((other.bits[i / 32] & (1 << (i & 31))) != 0);
        }
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BitBuffer)) {
            return false;
        }
        BitBuffer other = (BitBuffer) obj;
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    public final String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder(this.size);
        for (int i = 0; i < this.size; i++) {
            // A space comes before each group of eight bits, so 10 bits with only the first set
            // print as " X....... ..".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append((this.bits[i / 32] & (1 << (i & 31))) == 0 ? '.' : 'X');
        }
        return sb.toString();
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // The word array is copied, so the clone and the original don't share storage.
        return new BitBuffer((int[]) this.bits.clone(), this.size);
    }
}
