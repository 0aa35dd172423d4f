// Stand-in for SVGAPlayer (not served): "decodes" an animation by checking that its source can be opened; the animation itself is not read.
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

    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        if (url == null) {
            callback.onError();
        } else {
            callback.onComplete(new SVGAVideoEntity(url.toString()));
        }
    }
}
