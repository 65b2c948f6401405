package com.startapp.a.a.a;

import java.util.BitSet;

public class c {
    final BitSet a;
    private final int b;

    public c(int bitCount) {
        this.a = new BitSet(bitCount);
        this.b = bitCount;
    }

    public long a() {
        return b;
    }

    public void a(long index) {
        a.set((int) index);
    }
}
