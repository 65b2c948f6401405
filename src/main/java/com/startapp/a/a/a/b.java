package com.startapp.a.a.a;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class b {
    /**
     * MurmurHash64A of length bytes of the buffer from offset, seeded; reads by index, so the
     * buffer's position stays where it was.
     */
    public static long a(ByteBuffer byteBuffer, int offset, int length, long seed) {
        final long m = 0xc6a4a7935bd1e995L;
        // duplicate leaves the caller's position and byte order untouched; words are read
        // little-endian.
        ByteBuffer buffer = byteBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // length is widened to long before the multiply.
        long h = seed ^ (length * m);
        // End of the last whole 8-byte block; offset 4, length 13 gives end 12, leaving 5 tail
        // bytes.
        int end = offset + length - length % 8;
        for (int i = offset; i < end; i += 8) {
            long k = buffer.getLong(i) * m;
            h = (h ^ (k ^ k >>> 47) * m) * m;
        }
        int tail = length % 8;
        if (tail > 0) {
            for (int i = tail - 1; i >= 0; i--) {
                // Tail byte i lands at bits 8i, lowest byte lowest.
                h ^= (long) (buffer.get(end + i) & 0xff) << (8 * i);
            }
            h *= m;
        }
        // Final mix: shift-xor, multiply, shift-xor.
        h = (h ^ h >>> 47) * m;
        return h ^ h >>> 47;
    }
}
