/*
 * Unit tests check the BitSet built from strings, read as three 64-bit segments, and check that a
 * ByteBuffer's position is unchanged after a static call on it.
 */
package com.startapp.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import org.junit.Test;

public class SignatureTest {

    @Test
    public void eachStringSetsOneBitInEachSegment() {
        BitSet alpha = new a(3, 64).a(Arrays.asList("alpha")).a;
        for (int segment = 0; segment < 3; segment++) {
            // BitSet.get's end index is exclusive, so for segment 1 this counts set bits in 64
            // through 127 and expects exactly one.
            assertEquals(1, alpha.get(segment * 64, segment * 64 + 64).cardinality());
        }
        assertEquals(alpha, new a(3, 64).a(Arrays.asList("alpha")).a);
        BitSet beta = new a(3, 64).a(Arrays.asList("a longer string than eight bytes")).a;
        assertNotEquals(alpha, beta);
        // The union of the two single-string results must equal the result for both strings
        // together.
        beta.or(alpha);
        assertEquals(beta, new a(3, 64).a(Arrays.asList("alpha", "a longer string than eight bytes")).a);
        assertTrue(new a(3, 64).a(Collections.<String>emptyList()).a.isEmpty());
    }

    @Test
    public void hashingLeavesTheBufferWhereItWas() {
        ByteBuffer buffer = ByteBuffer.wrap("a longer string than eight bytes".getBytes());
        // 32 is the byte length of the wrapped string.
        b.a(buffer, 0, 32, 0L);
        assertEquals(0, buffer.position());
    }
}
