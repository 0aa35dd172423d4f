// Stand-in for Luban (not served): no compression here; each local file source is handed back as it is.
package top.zibin.luban;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<Uri> sources = new ArrayList<>();
        private OnNewCompressListener listener;

        public Builder load(List<Uri> list) {
            if (list != null) {
                sources.addAll(list);
            }
            return this;
        }

        public Builder ignoreBy(int size) {
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (listener == null) {
                return;
            }
            for (Uri uri : sources) {
                listener.onStart();
                String source = uri.toString();
                String path = "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : null;
                File file = path == null ? null : new File(path);
                if (file != null && file.exists()) {
                    listener.onSuccess(source, file);
                } else {
                    listener.onError(source, new FileNotFoundException(source));
                }
            }
        }
    }
}
