/*
 * Computes MD5 digests as 32-character lowercase hex strings, either for a string with a static
 * salt appended or for a file's contents. Files can be hashed by mapping the whole file into
 * memory or by streaming it in 8192-byte chunks. Each method prints and swallows its exceptions
 * and returns an empty string instead, so callers cannot tell a failure from empty input.
 */
package app.hash;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * This is appended only to string input in md5(String); both file digests hash the raw bytes
     * alone.
     */
    public static String salt = "YOUR_MD5_SALT";

    public static String md5(String origin){
        // Null or empty input returns "" before the salt is added, so an empty string never hashes
        // to the salt's digest.
        if (TextUtils.isEmpty(origin)) return "";
        origin += salt;
        try {
            //获取md5加密，指定md5加密实例
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            //加密
            byte[] b = md5.digest(origin.getBytes());
            String result = "";

            for (byte b1 : b) {
                // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 becomes "ff"
                // rather than "ffffffff".
                String temp = Integer.toHexString(b1&0xff);//将与转换为16进制
                // For example, byte 0x0a gives "a" and is padded to "0a", which keeps every byte
                // at two characters and the result at 32.
                if (temp.length() == 1){
                    //如果转换为16进制的 是一位 那就补0
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // This is reached only when no MD5 provider exists.
        return "";
    }


    /**
     *
     * 大文件
     * 使用java的nio读取 加密
     */
    public static String md5ByNio(File file){
        // This stays "" if opening, mapping or digesting throws, because the catch below only
        // logs.
        String result = "";
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);

            FileChannel channel = in.getChannel();
            // The mapping covers the file from offset 0 to its current length, so the digest
            // update reads the whole file in a single call.
            MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            // map（1.操作流的模式  MAP_RO(对应FileInputStream)，只读
            // 2.读取起始点
            // 3.需要映射的内存区域大小

            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(byteBuffer);

            byte[] bytes = digest.digest();
            for (byte aByte : bytes) {
                String temp = Integer.toHexString(aByte&0xff);
                if (temp.length() == 1) {
                    //如果转换为16进制的 是一位 那就补0
                    temp = "0" + temp;
                }
                result += temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The stream is closed on both the success and the failure path, and any error from
            // closing is only logged.
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     *
     * 大文件
     */
    public static String md5(File file) {
        if (file == null) return "";
        // A directory or a missing file returns "" without being opened.
        if (file.isFile() && file.exists()) {
            String result = "";
            byte[] buffer = new byte[8192];
            int len;
            FileInputStream in = null;
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                // The last read can return fewer than 8192 bytes, so only the first len bytes of
                // the buffer go into the digest.
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                byte[] bytes = digest.digest();
                for (byte aByte : bytes) {
                    String temp = Integer.toHexString(aByte & 0xff);
                    if (temp.length() == 1) {
                        //如果转换为16进制的 是一位 那就补0
                        temp = "0" + temp;
                    }
                    result += temp;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This is "" when reading failed part-way, because result is filled only after the
            // read loop finishes.
            return result;
        }
        return "";
    }

}
