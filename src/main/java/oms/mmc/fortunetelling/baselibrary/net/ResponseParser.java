package oms.mmc.fortunetelling.baselibrary.net;

import org.json.JSONObject;

import data.model.BaseData;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;

/**
 * Reads an answer of the older user/order API ({"status": .., "msg": .., "content": .., "data": ..})
 * into a {@link ParseResult}. The status, message and content are read as
 * {@link HttpResponseParser#convert} reads them (-50 for a body that is not such an object).
 */
public final class ResponseParser {

    private ResponseParser() {
    }

    public static ParseResult parse(String body) {
        BaseData base = HttpResponseParser.convert(body);
        String data = null;
        if (base.getStatus() != BaseData.STATUS_ERROR) {
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("data")) {
                    data = json.optString("data");
                }
            } catch (Exception ignored) {
                // convert() has read it already; a body it took is an object
            }
        }
        return new ParseResult(base.getStatus(), base.getMsg(), base.getContent(), data);
    }
}
