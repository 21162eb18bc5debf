/*
 * Reads text lines from a stream through its own 8192-byte buffer and accepts only the charset
 * that CharsetUtil names. readLine scans the buffered bytes for a newline; when none is there, it
 * copies the rest into a growing byte stream and refills until a newline appears. fillBuffer does
 * each refill. readLine and close both lock on the stream, and a null buffer marks the reader
 * closed.
 */
package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final Charset charset;

    /*
    要读取的流。
     */
    public final InputStream stream;
    /* 缓冲区中的下一个字符 */
    public int pos;
    /* 缓冲区中有效数据的末尾 */
    public int limit;
    /* 包含读取流数据的缓冲区 */
    public byte[] buffer;

    public LineReader(InputStream in, Charset charset){
        // A null or unsupported charset fails here, before any read.
        if (charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(CharsetUtil.SUPPORTED_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /*
    填充缓冲区
     */
    public final void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        // End of stream comes out as EOFException instead of a -1 return, so readLine never
        // returns null; pos and limit change only after a successful read.
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if(buffer == null){
                throw new IOException("LineReader is closed");
            }
            if(pos >= limit){
                // 缓冲区已读完，重新填充
                fillBuffer();
            }
            for (int i = pos; i != limit; ++i){
                if (buffer[i] == '\n') {
                    int start = pos;
                    int end;
                    // Drops a \r just before the \n: for the bytes "ab\r\ncd" this returns "ab"
                    // and leaves pos at 4.
                    end = i != start && buffer[i - 1] == '\r' ? i - 1 : i;
                    String str = new String(buffer, start, end - start, charset.name());
                    pos = i + 1;
                    return str;
                }
            }

            // 当前缓冲区中没有行尾
            ByteArrayOutputStream out =
                    new ByteArrayOutputStream(limit - pos + 80) {
                        // This also handles a \r\n pair split across two refills, because the \r
                        // is then the last byte copied into out.
                        @Override public String toString() {
                            // 抑制尾部的 \r
                            int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                            try {
                                return new String(buf, 0, length, charset.name());
                            } catch (UnsupportedEncodingException e) {
                                throw new AssertionError(e);
                            }
                        }
                    };

            // 继续读取并寻找行尾
            while (true) {
                out.write(buffer, pos, limit - pos);
                // 填充新数据
                limit = -1;
                fillBuffer();

                // 在新读入的数据中寻找行尾
                for (int i = pos; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        int start = pos;
                        if (i != start) {
                            out.write(buffer, start, i - start);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // Only the first call closes the stream; later calls do nothing.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
