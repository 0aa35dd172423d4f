package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 打开 assets 里的数据文件。带 entry 时把文件当作 zip 包，返回其中名为 entry 的条目。
 * 包的格式在代码里看不出来（调用处只给了包名和条目名），这里按 zip 读；条目不存在时抛 IOException。
 */
public class AssetStreamReader {

    public static InputStream getInputStream(Context context, String name) throws IOException {
        return context.getAssets().open(name);
    }

    public static InputStream getInputStream(Context context, String name, String entry) throws IOException {
        ZipInputStream zip = new ZipInputStream(context.getAssets().open(name));
        ZipEntry e;
        while ((e = zip.getNextEntry()) != null) {
            if (entry.equals(e.getName())) {
                return zip;
            }
        }
        zip.close();
        throw new IOException(entry + " not in " + name);
    }
}
