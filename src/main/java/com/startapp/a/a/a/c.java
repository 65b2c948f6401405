/*
 * Keeps a BitSet together with the bit count it was created for; a(long) sets one bit after
 * narrowing the index to int.
 */
package com.startapp.a.a.a;

import java.util.BitSet;

public class c {
    final BitSet a;
    private final int bitCount;

    public c(int bitCount) {
        this.a = new BitSet(bitCount);
        this.bitCount = bitCount;
    }

    public long a() {
        return bitCount;
    }

    public void a(long index) {
        a.set((int) index);
    }
}
