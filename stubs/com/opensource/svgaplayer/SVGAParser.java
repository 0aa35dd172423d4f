// Stand-in for SVGAPlayer (not served): "decodes" an animation by checking that its source can be opened (an address
// through the host-forward list, as the app's requests go); the animation itself is not read.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Fetches an animation file; complete gets its stream, failure the error. */
    public static class FileDownloader {
        public kotlin.jvm.functions.Function0<kotlin.Unit> resume(final URL url,
                final kotlin.jvm.functions.Function1<? super InputStream, kotlin.Unit> complete,
                final kotlin.jvm.functions.Function1<? super Exception, kotlin.Unit> failure) {
            final boolean[] cancelled = {false};
            new Thread(() -> {
                try (InputStream in = url.openStream()) {
                    if (!cancelled[0]) complete.invoke(in);
                } catch (Exception e) {
                    if (!cancelled[0]) failure.invoke(e);
                }
            }).start();
            return () -> {
                cancelled[0] = true;
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    private static final SVGAParser SHARED = new SVGAParser();
    private Context context;

    public SVGAParser() {
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (context == null) {
            if (callback != null) callback.onError();
            return;
        }
        try (InputStream ignored = context.getAssets().open(name)) {
            if (callback != null) callback.onComplete(new SVGAVideoEntity(name));
        } catch (Exception e) {
            if (callback != null) callback.onError();
        }
    }

    /** Opens the address on a thread of its own; the completion comes on the main thread. */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        if (url == null) {
            callback.onError();
            return;
        }
        new Thread(() -> {
            String source = com.lzy.okgo.utils.MMCHostManage.getInstance().checkMMCHost(url.toString());
            boolean opened;
            try (InputStream in = new URL(source).openStream()) {
                in.readAllBytes();
                opened = true;
            } catch (Exception e) {
                opened = false;
            }
            final boolean ok = opened;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (ok) callback.onComplete(new SVGAVideoEntity(source));
                else callback.onError();
            });
        }).start();
    }
}
