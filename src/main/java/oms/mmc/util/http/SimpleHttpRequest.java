/*
 * Describes an HTTP request (URL, connect and read timeouts, headers and parameters) as a
 * Parcelable so it can be passed between components. The public constructor sets both timeouts to
 * 10000 and creates empty maps, and addHeader fills the headers. writeToParcel writes the scalars
 * first, then each map as an entry count followed by key/value pairs, and the Parcel constructor
 * reads them back in that same order.
 */
package oms.mmc.util.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SimpleHttpRequest implements Parcelable {

    protected SimpleHttpRequest(Parcel in) {
        url = in.readString();
        connectTimeout = in.readInt();
        readTimeout = in.readInt();
        // The count written before each map tells the loop how many key/value string pairs follow.
        // It is also used as the HashMap's initial capacity.
        int headersCount = in.readInt();
        headers = new HashMap<>(headersCount);
        for (int i = 0; i < headersCount; i++) {
            String key = in.readString();
            String value = in.readString();
            headers.put(key, value);
        }
        int paramsCount = in.readInt();
        params = new HashMap<>(paramsCount);
        for (int i = 0; i < paramsCount; i++) {
            String key = in.readString();
            String value = in.readString();
            params.put(key, value);
        }
    }

    public static final Creator<SimpleHttpRequest> CREATOR = new Creator<SimpleHttpRequest>() {
        @Override
        public SimpleHttpRequest createFromParcel(Parcel in) {
            return new SimpleHttpRequest(in);
        }

        @Override
        public SimpleHttpRequest[] newArray(int size) {
            return new SimpleHttpRequest[size];
        }
    };

    public String url;

    public int connectTimeout;

    public int readTimeout;

    public Map<String, String> headers;

    public Map<String, String> params;

    /**
     * Both maps start empty and mutable because writeToParcel calls size() on them. Neither may
     * later be replaced with null.
     */
    public SimpleHttpRequest(String url) {
        this.url = url;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.headers = new HashMap<>();
        this.params = new HashMap<>();
    }


    /**
     * A repeated name replaces the earlier value, since headers holds one value per key.
     */
    public final void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(connectTimeout);
        dest.writeInt(readTimeout);
        // The count must come before the pairs so the reader knows when to stop. Pair order
        // follows HashMap iteration, which is harmless because the pairs are read back into a map.
        dest.writeInt(headers.size());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
