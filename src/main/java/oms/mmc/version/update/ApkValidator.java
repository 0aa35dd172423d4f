package oms.mmc.version.update;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * 已下载安装包的检查：文件存在、不为空，且是带 AndroidManifest.xml 的安装包（zip）。
 */
public class ApkValidator {

    public static boolean isLegalApk(String path) {
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        try (ZipFile zip = new ZipFile(file)) {
            return zip.getEntry("AndroidManifest.xml") != null;
        } catch (Exception e) {
            return false;
        }
    }
}
