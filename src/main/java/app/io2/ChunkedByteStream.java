/*
 * An in-memory OutputStream that keeps written bytes in a list of arrays, so growing never copies
 * earlier data. Both write methods fill the current array and call needNewBuffer when it is full.
 * count is the total written and flushedBytes the size of all earlier arrays, so their difference
 * is the position in the current one. toByteArray joins the arrays, and writes and toByteArray
 * lock the stream.
 */
package app.io2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChunkedByteStream extends OutputStream {

    public static final byte[] EMPTY_BUFFER = new byte[0];
    public final ArrayList<byte[]> buffers = new ArrayList();
    public byte[] currentBuffer;
    public int count;
    public int bufferIndex;
    public int flushedBytes;

    public ChunkedByteStream() {
        synchronized (this) {
            needNewBuffer(1024);
        }
    }

    // Moves on to the next buffer, allocating a new one large enough for newcount bytes when none is left.
    public final void needNewBuffer(int newcount) {
        if (bufferIndex < this.buffers.size() - 1) {
            flushedBytes = flushedBytes + this.currentBuffer.length;
            bufferIndex = bufferIndex + 1;
            this.currentBuffer = buffers.get(bufferIndex);
        } else {
            int newBufferSize;
            if (currentBuffer == null) {
                newBufferSize = newcount;
                flushedBytes = 0;
            } else {
                // A new array at least doubles the last one, or is larger if the pending write
                // needs it: after a full 1024-byte first array, a one-byte write asks for 1025,
                // gets max(2048, 1025) = 2048, and flushedBytes becomes 1024.
                newBufferSize = Math.max(currentBuffer.length << 1, newcount - flushedBytes);
                flushedBytes += currentBuffer.length;
            }

            bufferIndex++;
            this.currentBuffer = new byte[newBufferSize];
            buffers.add(currentBuffer);
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // Negative offsets or lengths and ranges past the array end throw
        // IndexOutOfBoundsException; the off + len >= 0 test catches int overflow of the sum.
        if (off >= 0 && off <= b.length && len >= 0 && off + len <= b.length && off + len >= 0) {
            if (len != 0) {
                synchronized (this) {
                    int newcount = count + len;
                    int remaining = len;
                    int inBufferPos = count - flushedBytes;

                    while (remaining > 0) {
                        int copyLength = Math.min(remaining, currentBuffer.length - inBufferPos);
                        // The source position comes from the bytes still left, so each pass
                        // resumes where the last copy ended.
                        System.arraycopy(b, off + len - remaining, currentBuffer, inBufferPos, copyLength);
                        remaining -= copyLength;
                        if (remaining > 0) {
                            needNewBuffer(newcount);
                            inBufferPos = 0;
                        }
                    }

                    count = newcount;
                }
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final synchronized void write(int b) {
        int inBufferPos = count - flushedBytes;
        // A full current array is replaced before storing; the byte cast keeps only the low eight
        // bits of b.
        if (inBufferPos == currentBuffer.length) {
            int newcount = count + 1;
            needNewBuffer(newcount);
            inBufferPos = 0;
        }

        currentBuffer[inBufferPos] = (byte) b;
        count++;
    }

    @Override
    public final void close() throws IOException {
    }

    public final synchronized byte[] toByteArray() {
         // An empty stream returns the shared zero-length array.
         if (count == 0) {
             return EMPTY_BUFFER;
         } else {
             byte[] newbuf = new byte[count];
             int pos = 0;
             int remaining = count;
 
             byte[] buf;
             for (Iterator iterator = buffers.iterator(); iterator.hasNext(); pos += buf.length) {
                 buf = (byte[]) iterator.next();
                 // Each array gives at most the bytes still owed, so the unused tail of the last
                 // array is left out.
                 int c = Math.min(buf.length, remaining);
                 System.arraycopy(buf, 0, newbuf, pos, c);
                 remaining -= c;
                 if (remaining == 0) {
                     break;
                 }
             }
 
             return newbuf;
         }
    }

    @Override
    @Deprecated
    public final String toString() {
        // Decodes with the platform default charset, so the result depends on the device setting.
        return new String(this.toByteArray(), Charset.defaultCharset());
    }
}
