/*
 * Holds the outcome of an HTTP request (URL, status message, multi-valued headers, body text and
 * status code) and carries it between components as a Parcelable. A new instance starts with an
 * empty header map and status -1, and isSuccessful tests the status code. writeToParcel and the
 * Parcel constructor share one field order.
 */
package oms.mmc.util.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleHttpResponse implements Parcelable {

    /**
     * Reads in writeToParcel's order: url, message, then the header count with a name and string
     * list per entry, and finally body and status code.
     */
    protected SimpleHttpResponse(Parcel in) {
        url = in.readString();
        message = in.readString();
        int headerCount = in.readInt();
        headers = new HashMap<>(headerCount);
        for (int i = 0; i < headerCount; i++) {
            String key = in.readString();
            List<String> values = in.createStringArrayList();
            headers.put(key, values);
        }
        body = in.readString();
        statusCode = in.readInt();
    }

    public static final Creator<SimpleHttpResponse> CREATOR = new Creator<SimpleHttpResponse>() {
        @Override
        public SimpleHttpResponse createFromParcel(Parcel in) {
            return new SimpleHttpResponse(in);
        }

        @Override
        public SimpleHttpResponse[] newArray(int size) {
            return new SimpleHttpResponse[size];
        }
    };

    public String url;

    public String message;

    public Map<String, List<String>> headers;

    public String body;

    /**
     * -1 marks a response whose status has not been set, so isSuccessful returns false for it.
     */
    public int statusCode = -1;

    private SimpleHttpResponse(String url) {
        this.url = url;
        this.headers = new HashMap<>();
    }

    /**
     * Delegates so that the header map is always created.
     */
    public SimpleHttpResponse() {
        this("");
    }

    /**
     * Only exactly 200 counts. Other 2xx codes such as 204, and the default -1, return false.
     */
    public final boolean isSuccessful() {
        return statusCode == 200;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(message);
        // Each header name is followed by its whole value list, so one name can carry several
        // values.
        dest.writeInt(headers.size());
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
        dest.writeString(body);
        dest.writeInt(statusCode);
    }
}
