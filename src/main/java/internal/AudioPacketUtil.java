/*
 * Builds a three-entry list from a header array and computes a packet duration from the packet's
 * first two bytes.
 */
package internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class AudioPacketUtil {
    public static java.util.List<byte[]> buildHeaderList(byte[] bArr) {
        // Bytes 10 and 11 form an unsigned little-endian 16-bit count, scaled by 1e9/48000; for
        // example, 312 gives 6500000.
        long j = (long) (((bArr[11] & 255) << 8) | (bArr[10] & 255));
        long j2 = 80000000;
        long j3 = (j * 1000000000) / 48000;
        long j4 = 3840000000000L / 48000;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(bArr);
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(j3).array());
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(j2).array());
        return arrayList;
    }

    /**
     * The low two bits of b set the frame count: 0 gives 1, 1 or 2 give 2, and 3 uses b2 & 63. The
     * top five bits set a per-frame length from 2500 to 60000. For example, b 0x03 with b2 0x05
     * gives 5 * 10000 = 50000.
     */
    public static long tocFrameDuration(byte b, byte b2) {
        int i = b & 255;
        int i2 = b & 3;
        int i3 = 2;
        if (i2 == 0) {
            i3 = 1;
        } else if (i2 != 1 && i2 != 2) {
            i3 = b2 & 63;
        }
        int i4 = i >> 3;
        int i5 = i4 & 3;
        int i6 = 10000;
        if (i4 >= 16) {
            i6 = 2500 << i5;
        } else if (i4 >= 12) {
            i6 = 10000 << (i4 & 1);
        } else if (i5 == 3) {
            i6 = 60000;
        } else {
            i6 <<= i5;
        }
        return ((long) i3) * ((long) i6);
    }
}
