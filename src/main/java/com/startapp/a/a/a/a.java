/*
 * Turns a list of strings into a signature object by computing hashCount positions per string and
 * passing each one to that object. The signature is sized hashCount times width, and each string's
 * bytes are hashed twice to derive its positions.
 */
package com.startapp.a.a.a;

import java.nio.ByteBuffer;
import java.util.List;

public class a {
    private final int hashCount;
    private final int width;

    public a(int hashCount, int width) {
        this.hashCount = hashCount;
        this.width = width;
    }

    public c a(List<String> strings) {
        // Total capacity is hashCount times width, e.g. 3 and 10 give 30.
        c signature = new c(hashCount * width);
        a(strings, signature);
        return signature;
    }

    void a(List<String> values, c sig) {
        for (String value : values) {
            // getBytes uses the platform default charset, so the same string can give different
            // bytes on different platforms.
            a(ByteBuffer.wrap(value.getBytes()), sig);
        }
    }

    private void a(ByteBuffer byteBuffer, c sig) {
        long[] hashes = a(byteBuffer, sig.a());
        for (long value : hashes) {
            sig.a(value);
        }
    }

    private long[] a(ByteBuffer byteBuffer, long cardinality) {
        long[] hashes = new long[hashCount];
        // The range is split into hashCount equal segments; cardinality must be at least
        // hashCount, or modulus is 0 and the % below throws ArithmeticException.
        long modulus = cardinality / hashCount;

        long h1 = b.a(byteBuffer, byteBuffer.position(), byteBuffer.remaining(), 0L);
        long h2 = b.a(byteBuffer, byteBuffer.position(), byteBuffer.remaining(), h1);

        // double hashing: the i-th position falls into its own segment of size modulus
        for (int i = 0; i < hashCount; i++) {
            // Example: modulus 10, h1 7, h2 15, i 1 gives (15 + 7) % 10 = 2, so the position is
            // 12; abs keeps a negative remainder inside the segment.
            hashes[i] = i * modulus + Math.abs((i * h2 + h1) % modulus);
        }

        return hashes;
    }
}
