/*
 * An InputStream wrapper that forwards every call to the stream in wrapped. When a read or skip
 * throws an IOException, it is saved in exception before it propagates. release() clears both
 * fields and offers the instance to the shared static POOL, synchronizing on POOL as its GuardedBy
 * annotation requires. wrapped must be set before any call, and a released instance must not be
 * used until a new stream is assigned.
 */
package util.cache;

import androidx.annotation.GuardedBy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class PooledInputStream extends InputStream {

    @GuardedBy("POOL")
    public static final Queue<PooledInputStream> POOL;
    public InputStream wrapped;
    /**
     * Only the three read methods and skip record into this field; available, mark, reset and
     * close pass their exceptions through without saving them.
     */
    public IOException exception;

    static
    {
        char[] chars = CacheUtil.CHAR_TABLE;
        POOL = new ArrayDeque<>(0);
    }

    public PooledInputStream()
    {
    }

    @Override
    public int available()
        throws IOException
    {
        return wrapped.available();
    }

    @Override
    public void close()
        throws IOException
    {
        wrapped.close();
    }

    @Override
    public void mark(int i)
    {
        wrapped.mark(i);
    }

    @Override
    public boolean markSupported()
    {
        return wrapped.markSupported();
    }

    @Override
    public int read()
        throws IOException
    {
        try
        {
            int i = wrapped.read();
            return i;
        }
        catch (IOException ioexception)
        {
            exception = ioexception;
            throw ioexception;
        }
    }

    /**
     * Does not close wrapped, so close it beforehand if needed, because the reference is dropped
     * here.
     */
    public void release()
    {
        exception = null;
        wrapped = null;
        Queue<PooledInputStream> queue = POOL;
        synchronized(queue)
        {
            POOL.offer(this);
        }
    }

    @Override
    public synchronized void reset()
        throws IOException
    {
        wrapped.reset();
    }

    @Override
    public long skip(long l)
        throws IOException
    {
        try
        {
            long l1 = wrapped.skip(l);
            return l1;
        }
        catch (IOException ioexception)
        {
            exception = ioexception;
            throw ioexception;
        }
    }

    @Override
    public int read(byte abyte0[])
        throws IOException
    {
        try
        {
            int i = wrapped.read(abyte0);
            return i;
        }
        catch (IOException ioexception)
        {
            exception = ioexception;
            throw ioexception;
        }
    }

    @Override
    public int read(byte abyte0[], int i, int j)
        throws IOException
    {
        try
        {
            int k = wrapped.read(abyte0, i, j);
            return k;
        }
        catch (IOException ioexception)
        {
            exception = ioexception;
            throw ioexception;
        }
    }
}
