/*
 * Builds the AES S-box, inverse S-box, round constants and four byte-rotated tables of inverse
 * MixColumns columns once, in the static initializer. expandKey then uses them to turn a 16-byte
 * key into round keys laid out for decryption. It runs the forward schedule first, then reverses
 * the round keys and passes the middle ones through InvMixColumns, which the rotated tables give
 * with one lookup per byte. splitWord is a separate helper that breaks an int into 2-bit fields.
 */
package o;

public final class AesTables {
    private static byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    /**
     * TE0 holds, at index SBOX[b], the InvMixColumns column of b, with coefficients 0e, 09, 0d and
     * 0b from the top byte down; TE1 to TE3 hold the same word rotated right by 8, 16 and 24 bits.
     */
    static final int[] TE0 = new int[256];
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];
    private static int[] RCON = new int[10];

    static {
        // S-box generation: walk the field with generator 3 and its inverse at the same time
        int tmp = 1;
        int inv = 1;
        do {
            // tmp is multiplied by 3 in GF(2^8) on each pass, so it visits all 255 nonzero bytes
            // before it returns to 1, while inv tracks the inverse of tmp.
            tmp = ((((tmp << 1) ^ tmp) & 255) ^ (((tmp & 128) != 0) ? 27 : 0));
            inv ^= inv << 1;
            inv ^= inv << 2;
            inv ^= inv << 4;
            inv = (inv & 255) ^ (((inv & 128) != 0) ? 9 : 0);
            // Affine step: inv is xored with four left rotations of itself and with 0x63, and the
            // byte cast drops the bits shifted past bit 7.
            AesTables.SBOX[tmp] = (byte) (inv ^ 0x63 ^ (inv << 1 | inv >> 7) ^ (inv << 2 | inv >> 6) ^ (inv << 3 | inv >> 5) ^ (inv >> 4 | inv << 4));
        } while (tmp != 1);
        // Zero has no inverse and the loop never reaches it, so its entry is set directly to 0x63.
        AesTables.SBOX[0] = 99;
        // Inverse S-box and inverse MixColumns tables (coefficients 0e, 09, 0d, 0b)
        for (int i = 0; i < 256; ++i) {
            final int fsi = AesTables.SBOX[i] & 0xFF;
            AesTables.INV_SBOX[fsi] = (byte) i;
            // Doubling with reduction by 0x11b; for example, i = 0x80 gives 0x100 ^ 0x11b = 0x1b.
            int mul2 = i << 1;
            if (mul2 >= 256) {
                mul2 ^= 0x11b;
            }
            int mul4 = mul2 << 1;
            if (mul4 >= 256) {
                mul4 ^= 0x11b;
            }
            int mul8 = mul4 << 1;
            if (mul8 >= 256) {
                mul8 ^= 0x11b;
            }
            final int mul9 = mul8 ^ i;
            // From the top byte down: 0e·i = 2i^4i^8i, 09·i = 8i^i, 0d·i = 9i^4i, 0b·i = 9i^2i.
            final int word = (mul2 ^ (mul4 ^ mul8)) << 24 | mul9 << 16 | (mul9 ^ mul4) << 8 | mul9 ^ mul2;
            AesTables.TE0[fsi] = word;
            AesTables.TE1[fsi] = word >>> 8 | word << 24;
            AesTables.TE2[fsi] = word >>> 16 | word << 16;
            AesTables.TE3[fsi] = word << 8 | word >>> 24;
        }
        // RCON[0] is 0x01 in the top byte, and each later entry doubles the previous one, so
        // RCON[8] wraps from 0x100 to 0x1b.
        AesTables.RCON[0] = 16777216;
        int rcon = 1;
        for (int j = 1; j < 10; ++j) {
            rcon <<= 1;
            if (rcon >= 256) {
                rcon ^= 0x11b;
            }
            AesTables.RCON[j] = rcon << 24;
        }
    }

    // Splits each byte of the word into four 2-bit values
    public static byte[][] splitWord(final int word) {
        // dec[0] comes from the lowest byte, and each inner array lists its 2-bit fields low bits
        // first; a low byte of 0xB4 gives 0, 1, 3, 2.
        final byte[][] dec = new byte[4][];
        for (int j = 0; j < 4; ++j) {
            final int k = word >>> (j << 3);
            dec[j] = new byte[] { (byte) (k & 0x3), (byte) (k >> 2 & 0x3), (byte) (k >> 4 & 0x3), (byte) (k >> 6 & 0x3) };
        }
        return dec;
    }

    // Expands a 128-bit key and returns the round keys in decryption order
    static int[] expandKey(final byte[] key, final int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        // rounds must lie between 1 and 10: fewer leaves dec too short for the final copy, and
        // more runs past the ten RCON entries.
        final int[] enc = new int[(rounds + 1) * 4];
        for (int i = 0, j = 0; j < 4; ++j, i += 4) {
            enc[j] = (key[i] & 0xFF) << 24 | (key[i + 1] & 0xFF) << 16 | (key[i + 2] & 0xFF) << 8 | (key[i + 3] & 0xFF);
        }
        int rcon = 0;
        int t = 0;
        for (int l = enc.length, p = 4; p < l; ++p) {
            int temp = enc[p - 1];
            // t counts down so that every fourth word gets the byte rotation, the S-box
            // substitution and the next round constant; the shifts take bytes 2, 1, 0, 3, so the
            // top byte ends up lowest.
            if (t == 0) {
                temp = ((AesTables.SBOX[temp >>> 16 & 0xFF] & 0xFF) << 24 | (AesTables.SBOX[temp >>> 8 & 0xFF] & 0xFF) << 16 | (AesTables.SBOX[temp & 0xFF] & 0xFF) << 8 | (AesTables.SBOX[temp >>> 24] & 0xFF));
                temp ^= AesTables.RCON[rcon++];
                t = 4;
            }
            enc[p] = enc[p - 4] ^ temp;
            --t;
        }
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        final int[] dec = new int[enc.length];
        // Decryption order: with 10 rounds, dec[0..3] is enc[40..43] and dec[40..43] is enc[0..3].
        int p = rounds * 4;
        dec[0] = enc[p];
        dec[1] = enc[p + 1];
        dec[2] = enc[p + 2];
        dec[3] = enc[p + 3];
        p -= 4;
        int k = 4;
        // Middle round keys get InvMixColumns applied
        for (int i = 1, te; i < rounds; ++i) {
            te = enc[p];
            // Looking up TE at SBOX of a byte cancels the substitution built into the table index,
            // so each word becomes InvMixColumns of the raw key word.
            dec[k++] = (AesTables.TE0[AesTables.SBOX[te >>> 24] & 0xFF] ^ AesTables.TE1[AesTables.SBOX[te >>> 16 & 0xFF] & 0xFF] ^ AesTables.TE2[AesTables.SBOX[te >>> 8 & 0xFF] & 0xFF] ^ AesTables.TE3[AesTables.SBOX[te & 0xFF] & 0xFF]);
            te = enc[p + 1];
            dec[k++] = (AesTables.TE0[AesTables.SBOX[te >>> 24] & 0xFF] ^ AesTables.TE1[AesTables.SBOX[te >>> 16 & 0xFF] & 0xFF] ^ AesTables.TE2[AesTables.SBOX[te >>> 8 & 0xFF] & 0xFF] ^ AesTables.TE3[AesTables.SBOX[te & 0xFF] & 0xFF]);
            te = enc[p + 2];
            dec[k++] = (AesTables.TE0[AesTables.SBOX[te >>> 24] & 0xFF] ^ AesTables.TE1[AesTables.SBOX[te >>> 16 & 0xFF] & 0xFF] ^ AesTables.TE2[AesTables.SBOX[te >>> 8 & 0xFF] & 0xFF] ^ AesTables.TE3[AesTables.SBOX[te & 0xFF] & 0xFF]);
            te = enc[p + 3];
            dec[k++] = (AesTables.TE0[AesTables.SBOX[te >>> 24] & 0xFF] ^ AesTables.TE1[AesTables.SBOX[te >>> 16 & 0xFF] & 0xFF] ^ AesTables.TE2[AesTables.SBOX[te >>> 8 & 0xFF] & 0xFF] ^ AesTables.TE3[AesTables.SBOX[te & 0xFF] & 0xFF]);
            p -= 4;
        }
        // p has reached 0 here, so the first encryption round key goes last, unchanged.
        dec[k] = enc[p];
        dec[k + 1] = enc[p + 1];
        dec[k + 2] = enc[p + 2];
        dec[k + 3] = enc[p + 3];
        return dec;
    }
}
