package oms.mmc.encryption;

import java.io.IOException;

/**
 * Checksum of stored records: the CRC-32 of the bytes as lower-case hex. Callers store it next to
 * the data and compare on reading.
 */
public class CRC32 {

    public static String getCheckSumData(byte[] datas) throws IOException {
        if (datas == null) {
            throw new IOException("no data");
        }
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(datas);
        return Long.toHexString(crc.getValue());
    }
}
