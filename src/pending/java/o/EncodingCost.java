/*
 * An immutable cost state for an encoding search, holding the command chain so far, the current
 * mode, a pending raw-byte count and the total bits. Each add method returns a new state with
 * nodes prepended and bits added. flush closes a raw run, and fitsWithin compares two states.
 */
package o;

final class EncodingCost {
    static final EncodingCost INITIAL = new EncodingCost(CommandChain.EMPTY, 0, 0, 0);
    final CommandChain chain;
    final int mode;
    final int bytes;
    final int bits;

    private EncodingCost(CommandChain chain, int mode, int bytes, int bits) {
        this.chain = chain;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * A mode switch costs the switch code's length, and the length field then costs 4 bits in mode
     * 2 and 5 in any other mode. The pending byte count restarts at zero.
     */
    final EncodingCost addCopy(int newMode, int length) {
        int totalBits = this.bits;
        CommandChain chain = this.chain;
        if (newMode != this.mode) {
            // Low 16 bits hold the switch code, high bits its bit length
            int code = CostTables.COPY_CODES[this.mode][newMode];
            int switchExtra = code >> 16;
            chain = new CommandNode(chain, code & 0xFFFF, switchExtra);
            totalBits += switchExtra;
        }
        int copyExtra = newMode == 2 ? 4 : 5;
        chain = new CommandNode(chain, length, copyExtra);
        return new EncodingCost(chain, newMode, 0, totalBits + copyExtra);
    }

    /**
     * Keeps the current mode and adds the symbol's code plus a 5-bit distance field.
     */
    final EncodingCost addSymbol(int symbol, int distExtra) {
        CommandChain chain = this.chain;
        int symExtra = this.mode == 2 ? 4 : 5;
        int code = CostTables.SYMBOL_CODES[this.mode][symbol];
        chain = new CommandNode(chain, code, symExtra);
        chain = new CommandNode(chain, distExtra, 5);
        return new EncodingCost(chain, this.mode, 0, this.bits + symExtra + 5);
    }

    final EncodingCost addLiteral(int totalLength) {
        CommandChain chain = this.chain;
        int mode = this.mode;
        int bits = this.bits;
        // Modes 4 and 2 first switch back to mode 0 using COPY_CODES[mode][0].
        if (mode == 4 || mode == 2) {
            int code = CostTables.COPY_CODES[mode][0];
            int copyExtra = code >> 16;
            chain = new CommandNode(chain, code & 0xFFFF, copyExtra);
            bits += copyExtra;
            mode = 0;
        }
        int rawBits;
        // The 1st and 32nd raw bytes cost 18 bits, the 63rd costs 9 and every other byte costs 8.
        // A run that reaches 2078 bytes is flushed at once.
        switch (this.bytes) {
            case 0:
            case 31:
                rawBits = 18;
                break;
            case 62:
                rawBits = 9;
                break;
            default:
                rawBits = 8;
        }
        EncodingCost result = new EncodingCost(chain, mode, this.bytes + 1, bits + rawBits);
        return result.bytes == 2078 ? result.flush(totalLength + 1) : result;
    }

    /**
     * The run is recorded as starting at totalLength minus its length, so 10 with 3 pending bytes
     * gives a start of 7. The bits stay the same because each byte was already charged.
     */
    final EncodingCost flush(int totalLength) {
        if (this.bytes == 0) {
            return this;
        }
        CommandChain chain = this.chain;
        chain = new RepeatNode(chain, totalLength - this.bytes, this.bytes);
        return new EncodingCost(chain, this.mode, 0, this.bits);
    }

    /**
     * True when this state plus the switch to next's mode costs no more than next. Another 10 bits
     * are charged when next has pending bytes and this state has none or a longer run.
     */
    final boolean fitsWithin(EncodingCost next) {
        int code = CostTables.COPY_CODES[this.mode][next.mode];
        int switchCost = this.bits + (code >> 16);
        if (next.bytes > 0 && (this.bytes == 0 || this.bytes > next.bytes)) {
            switchCost += 10;
        }
        return switchCost <= next.bits;
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d",
                CostTables.MODE_NAMES[this.mode],
                Integer.valueOf(this.bits),
                Integer.valueOf(this.bytes));
    }
}
