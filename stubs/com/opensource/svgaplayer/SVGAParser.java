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
