/*
 * In-memory output stream that keeps written bytes in a list of arrays instead of one growing
 * array, so growth never copies earlier data. Writes fill the current array and add another when
 * it is full; toByteArray joins them into one array of exactly count bytes. Every write and read
 * locks on the stream instance.
 */
package com.dorrovio.jiesoneframe.widget.toolsfinal.bytearray;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChunkedByteArrayOutputStream extends OutputStream {
    private static final byte[] EMPTY_BYTES = new byte[0];
    private final List<byte[]> buffers = new ArrayList<>();
    private byte[] currentBuffer;
    private int bufferIndex;
    /**
     * Stream position of currentBuffer's first byte, so count minus this gives the write index
     * inside it.
     */
    private int currentBufferOffset;
    private int count;
    public ChunkedByteArrayOutputStream(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: " + size);
        } else {
            synchronized(this) {
                this.addBuffer(size);
            }
        }
    }
    public ChunkedByteArrayOutputStream() {
        this(1024);
    }
    /**
     * Moves to the next array, reusing one already in the list if present. A new array doubles the
     * current length or, if larger, covers minimumSize minus the old offset: 1024 at offset 0 with
     * minimumSize 5000 gives 5000.
     */
    private void addBuffer(int minimumSize) {
        if (this.bufferIndex < this.buffers.size() - 1) {
            this.currentBufferOffset += this.currentBuffer.length;
            ++this.bufferIndex;
            this.currentBuffer = this.buffers.get(this.bufferIndex);
        } else {
            byte[] newBuffer;
            if (this.currentBuffer == null) {
                this.currentBufferOffset = 0;
                newBuffer = new byte[minimumSize];
            } else {
                newBuffer = new byte[Math.max(this.currentBuffer.length << 1, minimumSize - this.currentBufferOffset)];
                this.currentBufferOffset += this.currentBuffer.length;
            }

            ++this.bufferIndex;
            this.currentBuffer = newBuffer;
            this.buffers.add(this.currentBuffer);
        }
    }
    @Override
    public void write(byte[] b, int off, int len) {
        // The off + len >= 0 check rejects int overflow of the sum.
        if (off >= 0 && off <= b.length && len >= 0 && off + len <= b.length && off + len >= 0) {
            if (len == 0) {
                return;
            }

            synchronized(this) {
                int newcount = this.count + len;
                int remaining = len;
                int inBufferPos;
                // Starts at the write index in the current array, then at 0 in each added array;
                // the source index off + len - remaining advances by each copied part.
                for(inBufferPos = this.count - this.currentBufferOffset; remaining > 0; inBufferPos = 0) {
                    int part = Math.min(remaining, this.currentBuffer.length - inBufferPos);
                    System.arraycopy(b, off + len - remaining, this.currentBuffer, inBufferPos, part);
                    remaining -= part;
                    if (remaining > 0) {
                        // With 1024-byte storage, count 1000 and len 100: 24 bytes fill the first
                        // array, addBuffer(1100) adds a 2048-byte array, and the other 76 go at
                        // its start.
                        this.addBuffer(newcount);
                    }
                }

                this.count = newcount;
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
    @Override
    public synchronized void write(int b) {
        int inBufferPos = this.count - this.currentBufferOffset;
        // A full current array triggers a new one before the store; with size 0 the first write
        // makes a 1-byte array.
        if (inBufferPos == this.currentBuffer.length) {
            this.addBuffer(this.count + 1);
            inBufferPos = 0;
        }

        this.currentBuffer[inBufferPos] = (byte)b;
        ++this.count;
    }
    public byte[] toByteArray() {
        synchronized(this) {
            // Returns the shared empty array when nothing was written.
            if (this.count == 0) {
                return EMPTY_BYTES;
            } else {
                int remaining = this.count;
                byte[] newbuf = new byte[remaining];
                int pos = 0;
                Iterator<byte[]> iterator = this.buffers.iterator();
                while(iterator.hasNext()) {
                    byte[] buf = iterator.next();
                    // Only the last needed array is partly copied, since count can stop short of
                    // its end.
                    int c = Math.min(buf.length, remaining);
                    System.arraycopy(buf, 0, newbuf, pos, c);
                    pos += c;
                    remaining -= c;
                    if (remaining == 0) {
                        break;
                    }
                }
                return newbuf;
            }
        }
    }

    @Override
    public String toString() {
        // Decodes with the platform default charset.
        return new String(this.toByteArray());
    }
    @Override
    public void close() throws IOException {
    }
}
