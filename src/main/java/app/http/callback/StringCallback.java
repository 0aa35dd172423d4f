/*
 * Reads the body as a string through StringConverter, swaps simplified Chinese for traditional
 * when MMCHttp asks for it, then closes the response and returns the string.
 */
package app.http.callback;

import okhttp3.Response;

import app.http.convert.StringConverter;
import app.http2.MMCHttp;
import app.http3.ApiResponse;
import oms.mmc.util.ChineseConverter;

/**
 * 描述  ：主要用于网络请求结果为 {@link String} 的回调
 */
public abstract class StringCallback extends AbsCallback<String> {

    public StringConverter converter = new StringConverter();

    @Override
    public String convertResponse(Response response) throws Throwable {
        String s = converter.convertResponse(response);
            if (MMCHttp.getInstance().isTurnToTraditional()){
                 s = ChineseConverter.simpleToCompl(s);
            }
        // The close is skipped if the converter or the Chinese conversion throws.
        response.close();
        return s;
    }

    @Override
    public abstract void onSuccess(ApiResponse<String> response);
}
