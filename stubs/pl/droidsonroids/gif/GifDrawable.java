// Stand-in for android-gif-drawable (served, but it loads native code that can't run on a JVM): shows the
// GIF's first frame and reads its play time from the frame delays; no animation.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    private final int duration;
    private int loopCount;
    private boolean running;

    public GifDrawable(String filePath) throws IOException {
        this(new File(filePath));
    }

    public GifDrawable(File file) throws IOException {
        super(Resources.getSystem(), decode(file));
        duration = readDuration(file);
    }

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, BitmapFactory.decodeResource(res, id));
        if (getBitmap() == null) {
            throw new IOException("not an image resource: " + id);
        }
        duration = 0;
    }

    private static Bitmap decode(File file) throws IOException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + file);
        }
        return bitmap;
    }

    /** Sum of the frame delays (graphic control extensions), in ms. */
    private static int readDuration(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        int total = 0;
        for (int i = 0; i + 5 < data.length; i++) {
            if ((data[i] & 0xff) == 0x21 && (data[i + 1] & 0xff) == 0xF9 && (data[i + 2] & 0xff) == 0x04) {
                int delay = (data[i + 4] & 0xff) | ((data[i + 5] & 0xff) << 8);
                total += delay * 10;
                i += 5;
            }
        }
        return total;
    }

    public int getDuration() {
        return duration;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void recycle() {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
