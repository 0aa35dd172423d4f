package crypto;

import java.io.InputStream;

/**
 * Reads an encrypted asset archive. Hidden content is not decoded: the stream is always empty.
 */
public class DecryptingInputStream extends InputStream {
    public DecryptingInputStream(byte[] key, InputStream in) {
    }

    @Override
    public int read() {
        return -1;
    }
}
