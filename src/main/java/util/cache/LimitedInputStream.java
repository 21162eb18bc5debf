/*
 * Between mark() and reset(), this FilterInputStream stops reads and skips from going past the
 * readLimit given to mark(). Outside that window, limit holds Integer.MIN_VALUE, which means no
 * cap. Each read or skip first clamps its request through clampToLimit and then deducts what was
 * consumed through consumeLimit. For example, mark(10) followed by reading 8 bytes leaves limit at
 * 2; a read of 5 then returns at most 2, and later reads return -1 until reset().
 */
package util.cache;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream 限制读取最多 limit 个字节
 */
public class LimitedInputStream extends FilterInputStream {
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream stream) {
        super(stream);
    }

    /**
     * Returns -1 when the budget is spent; otherwise returns the requested count, cut down to the
     * remaining limit.
     */
    public final long clampToLimit(long byteCount) {
        if (limit == 0) {
            return -1;
        } else if (limit != Integer.MIN_VALUE && byteCount > limit) {
            return limit;
        } else {
            return byteCount;
        }
    }

    @Override
    public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            return Math.min(limit, super.available());
        }
    }

    /**
     * A -1 result (end of stream) does not reduce the budget.
     */
    public final void consumeLimit(long byteCount) {
        if (limit != Integer.MIN_VALUE && byteCount != -1) {
            limit -= (int) byteCount;
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }

        int result = super.read();
        consumeLimit(1);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long n) throws IOException {
        long result = clampToLimit(n);
        if (result == -1) {
            return 0;
        }

        result = super.skip(result);
        consumeLimit(result);
        return result;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int count) throws IOException {
        int result = (int) clampToLimit(count);
        if (result == -1) {
            return -1;
        }

        result = super.read(buffer, offset, result);
        consumeLimit(result);
        return result;
    }
}
