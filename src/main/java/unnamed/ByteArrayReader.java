package unnamed;

/**
 * {@link InputReader} 直接读取 byte array 的实现。
 */
public final class ByteArrayReader extends InputReader {

    // The array being read.
    public final byte[] buffer;

    public int bufferPos;

    // End of the readable window: off + len.
    public int limit;

    /**
     * Starts at Integer.MAX_VALUE; resetLimit sets it to 0.
     */
    public int currentLimit = Integer.MAX_VALUE;

    public int totalBytesRead;


    public ByteArrayReader(
            byte[] buffer, int off, int len, boolean immutable, AccessMarker unused) {
        super(null);
        this.buffer = buffer;
        totalBytesRead = 0;
        bufferPos = off;
        limit = off + len;
    }


    /**
     * Clears the current limit and adds bufferPos to totalBytesRead; a positive total is
     * moved into bufferPos, otherwise bufferPos is cleared.
     *
     * @return the limit that was set before the call
     */
    public final int resetLimit(int oldLimit) {
        final int savedBytes = currentLimit;
        currentLimit = 0;
        // For example, totalBytesRead 5 and bufferPos 3 leave bufferPos 8 and totalBytesRead 0.
        totalBytesRead += bufferPos;
        if (totalBytesRead > 0) {
            bufferPos = totalBytesRead;
            totalBytesRead -= totalBytesRead;
        } else {
            bufferPos = 0;
        }

        return savedBytes;
    }
}
