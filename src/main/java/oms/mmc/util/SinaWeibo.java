package oms.mmc.util;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 新浪微博
 * 
 *
 */
public class SinaWeibo {
	private static final String BASE_URL = "https://api.t.sina.com.cn/";// 发布微博
	private static final String HEADER_BASIC = "Basic ";

	private static final String HEADER_AUTHO = "Authorization";

	private static final String ERROR = "ERROR";

	private static final String CONSUMER_KEY = "YOUR_WEIBO_APP_KEY";

	public String getResponse(String tailUrl, String userName,
			String Password, String WeiboText) {

		String reg = ERROR;
		ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();

		String httpUrl = BASE_URL + tailUrl;

		try {
			HttpPost httpRequest = new HttpPost(httpUrl);
			Log.v("httpUrl", httpUrl+"");
			
			httpRequest.addHeader(HEADER_AUTHO, HEADER_BASIC
					+ BASE64Encoder.encode((userName + ":" + Password)
							.getBytes()));
			

			httpRequest.getParams().setBooleanParameter(
					"http.protocol.expect-continue", false);

			postParams.add(new BasicNameValuePair("source", CONSUMER_KEY));
			postParams.add(new BasicNameValuePair("status", WeiboText));

			httpRequest.setEntity(new UrlEncodedFormEntity(postParams, "UTF-8"));
			Log.v("httpUrl", httpRequest.getURI()+"");
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			reg = EntityUtils.toString(httpResponse.getEntity());
			Log.e("WeiboKu", "strResult :" + reg);
		} catch (Exception e) {
			e.printStackTrace();
			reg = ERROR;
		}
		return reg;
	}

}
