package app.fortune.lib.core.repository;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;

import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The middle generation's request hub for the search screens (corelibrary activity/ and search/SearchListActivity): the
 * hot search keywords and a keyword's search result, on the platform service beside DrameVexApi's requests.
 */
public class HoroscopeRepository {

    private static final HoroscopeRepository INSTANCE = new HoroscopeRepository();

    public static HoroscopeRepository getInstance() {
        return INSTANCE;
    }

    /** The hot search keywords (a JSON array of {"name": ...}). */
    public void RequestSearchKeyWord(HttpCallback<String> callback) {
        HttpClient.getInstance(BaseLingJiApplication.getContext()).stringRequest(new HttpRequest.Builder(ApiConfig.BASE_URL_PLATFORM + "/search/key_word").build(), callback);
    }

    /** The search result for keyword (a JSON object with "app" and "news" sections). */
    public void RequestSearchKey(String keyword, HttpCallback<String> callback) {
        HttpClient.getInstance(BaseLingJiApplication.getContext()).stringRequest(new HttpRequest.Builder(ApiConfig.BASE_URL_PLATFORM + "/search/key").addParam("keyword", keyword).build(), callback);
    }
}
