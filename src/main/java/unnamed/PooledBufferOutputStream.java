/*
 * Buffers writes to a wrapped stream in a byte array borrowed from a Glide ArrayPool and sends
 * whole chunks on when the buffer fills or on flush. After close, the buffer is back in the pool
 * and set to null, so further writes throw.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream whose buffer is borrowed from a ArrayPool and returned to it on close.
 */
public final class PooledBufferOutputStream extends OutputStream {
    public final OutputStream out;
    public ArrayPool pool;
    public byte[] buffer;
    /**
     * Number of valid bytes at the front of buffer. Every write path flushes once this reaches the
     * buffer length, so between calls it stays below that length.
     */
    public int count;

    public PooledBufferOutputStream(OutputStream outputStream, ArrayPool bufferPool) {
        this(outputStream, bufferPool, 65536);
    }

    public PooledBufferOutputStream(OutputStream outputStream, ArrayPool bufferPool, int bufferSize) {
        this.out = outputStream;
        this.pool = bufferPool;
        this.buffer = (byte[]) bufferPool.get(bufferSize, byte[].class);
    }

    public final void flushBuffer() throws IOException {
        int i = this.count;
        if (i > 0) {
            this.out.write(this.buffer, 0, i);
            this.count = 0;
        }
    }

    public final void flushIfFull() throws IOException {
        if (this.count == this.buffer.length) {
            flushBuffer();
        }
    }

    /**
     * Flushes buffered bytes, then closes the wrapped stream even if flushing failed. The buffer
     * goes back to the pool only when both steps finish without throwing.
     */
    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            //noinspection ThrowFromFinallyBlock
            this.out.close();
        }
        releaseBuffer();
    }

    public final void releaseBuffer() {
        byte[] bArr = this.buffer;
        if (bArr != null) {
            this.pool.put(bArr);
            this.buffer = null;
        }
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        this.out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        byte[] bArr = this.buffer;
        int i = this.count;
        this.count = i + 1;
        bArr[i] = (byte) b;
        flushIfFull();
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    /**
     * Example with a 65536-byte buffer holding 10 bytes: a 100000-byte write copies 65526 bytes,
     * flushes the full buffer, then copies the remaining 34474 into the emptied buffer. A write at
     * least as long as the buffer that finds it empty goes straight to the wrapped stream.
     */
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        int i = 0;
        do {
            int min = Math.min(len - i, this.buffer.length - this.count);
            if (this.count == 0 && len - i >= this.buffer.length) {
                this.out.write(b, off + i, len - i);
                return;
            }
            System.arraycopy(b, off + i, this.buffer, this.count, min);
            this.count += min;
            i += min;
            flushIfFull();
        } while (i < len);
    }
}
