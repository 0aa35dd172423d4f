/*
 * Fetches goods types, base goods and the user's bought goods from GoodsApi and stores them
 * through ShengPinDao, saving data versions and request times in AppPreferences. requestGoodsType
 * and requestBaseGoodsByType set mContext to the Application before starting a load; the toasts
 * use mContext, while the DAO calls use the context passed in. Once the base goods request
 * finishes, it chains into getUserHasBuyGoods, which may open the detail screen for nav_goods_id.
 * The success handlers end by calling the single shared OnDataLoadFinishListener, which must be
 * set first because it is called without a null check.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseData;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinType;

import java.util.ArrayList;
import java.util.List;

import app.db.ShengPinDao;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.data.response.CbgResponse;
import app.data.response.CbgResponseParser;
import oms.mmc.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDataLoader {

	/**
	 * Application context assigned by requestGoodsType and requestBaseGoodsByType; the callbacks
	 * use it for their toasts.
	 */
	public Context mContext;

	public Gson mGson;
	public SparseArray<JSONObject> mJsonCache = new SparseArray<JSONObject>();

	/**
	 * The holder is initialized on its first access, so INSTANCE is built once, at the first
	 * getInstance call, under the JVM's class-initialization locking.
	 */
	public static class InstanceHolder {
		public static final GoodsDataLoader INSTANCE = new GoodsDataLoader();

		public static GoodsDataLoader getInstance() {
			return INSTANCE;
		}
	}

	public static GoodsDataLoader getInstance() {
		return InstanceHolder.getInstance();
	}

	public GoodsDataLoader() {

	}

	/**
	 * Created on the first call and then reused for every later parse.
	 */
	public final Gson getGson() {
		if (mGson == null) {
			mGson = new Gson();
		}
		return mGson;
	}

	public final void loadGoodsTypes(final Context context) {
		// The stored type data version is read through mContext, which requestGoodsType sets just
		// before calling here.
		GoodsApi.getInstance(context).getGoodsType("normal", AppPreferences.getGoodsTypeDataVersion(mContext),
				new StringCallback() {

					// Cached answers take the same path as live ones, so a single request can run
					// onSuccess twice: once from the cache and once from the network.
					@Override
					public void onCacheSuccess(ApiResponse<String> response) {
						super.onCacheSuccess(response);
						onSuccess(response);
					}

					@Override
					public void onSuccess(ApiResponse<String> response) {
						CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
						// A response that is not a success skips parsing and does not call the
						// listener.
						if (cbgResponse.isSuccess()) {
							// The request time is saved before parsing, so a response that fails
							// to parse still counts as the latest request.
							AppPreferences.setLastRequestShengPinBaseTypeTime(context, System.currentTimeMillis());
							try {
								// New types are parsed first; the old ones are replaced only when
								// parsing yields at least one type.
								JSONObject jsonObject = new JSONObject(cbgResponse.getContent());
								// optInt gives 0 when data_version is missing, and that 0 is what
								// would be saved.
								int data_version = jsonObject.optInt("data_version");

								String goods_type_list = jsonObject.optString("goods_type_list");

								// optString returns "" for a missing key, so a response without
								// goods_type_list shows the network error toast.
								if (goods_type_list != null && goods_type_list.length() > 0) {

									JSONArray jsonArray = new JSONArray(goods_type_list);
									List<ShengPinType> types = new ArrayList<ShengPinType>();
									for (int i = 0; i < jsonArray.length(); i++) {
										ShengPinType shengPinType = new ShengPinType();
										JSONObject shengPinJsonObject = jsonArray.getJSONObject(i);
										shengPinType.setGoodsType(shengPinJsonObject.optString("goods_type"));
										shengPinType.setGoodsTypeName(shengPinJsonObject.optString("goods_type_name"));
										types.add(shengPinType);
									}
									if (!types.isEmpty()) {
										ShengPinDao.getInstance(context).deleteShengPingType();
										for (ShengPinType shengPinType : types) {
											ShengPinDao.getInstance(context).insertOrUpdateOneGoodsTypeInfo(shengPinType);
										}
										// The version advances only after the table is rebuilt; an
										// empty array keeps both the old types and the old
										// version.
										AppPreferences.setGoodTypeDataVersion(mContext, data_version);
									}

								} else {
									Toast.makeText(mContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
							// the shop's tabs come from the types: an answer after the base goods' still shows them
							mOnDataLoadFinshListener.onDataLoadFinish();
						}
					}

					@Override
					public void onError(ApiResponse<String> response) {
						super.onError(response);
						Toast.makeText(mContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

				});// end ================>>>> getGoodsType

	}

	public void getUserHasBuyGoods(Context context, int nav_goods_id, boolean isOpenDetail) {

		final String accessToken = AppPreferences.getAccessToken(context);
		// Sends the access token, the status string "normal,expired" and two zeros.
		GoodsApi.getInstance(context).getUserGoodsWish(accessToken, "normal,expired", 0,
				0, new StringCallback() {

					@Override
					public void onSuccess(ApiResponse<String> response) {
						// Stops before touching the DAO or the listener when AppUtil.isFinishing
						// reports the context as finishing.
						if (AppUtil.isFinishing(context)) {
							return;
						}

						CbgResponse cbgResponse = CbgResponseParser.convert(response.body());

						if (cbgResponse.isSuccess()) {

							String content = cbgResponse.getContent();
							JSONObject jsonObj;
							try {
								jsonObj = new JSONObject(content);
								JSONArray jsonArray2 = jsonObj.optJSONArray("user_goods");
								if (jsonArray2 != null) {
									for (int i = 0; i < jsonArray2.length(); i++) {
										ShengPin shengPin = new ShengPin();
										JSONObject jsonObject = jsonArray2.getJSONObject(i);

										shengPin.setUser_goods_id(jsonObject.optInt("user_goods_id"));
										shengPin.setGoods_id(jsonObject.optInt("goods_id"));
										shengPin.setExpire_time(jsonObject.optInt("expire_time"));
										shengPin.setUser_goods_status(jsonObject.optString("user_goods_status"));
										shengPin.setUser_wish_id(jsonObject.optInt("user_wish_id"));
										shengPin.setGoods_wish_type(jsonObject.optString("goods_wish_type"));
										shengPin.setWish_name(jsonObject.optString("wish_name"));
										shengPin.setWish_birthday_str(jsonObject.optString("wish_birthday_str"));
										shengPin.setWish_content(jsonObject.optString("wish_content"));
										shengPin.setWish_ext_name(jsonObject.optString("wish_ext_name"));
										shengPin.setWish_ext_birthday_str(jsonObject.optString("wish_ext_birthday_str"));
										shengPin.setWish_ext_birthday(jsonObject.optString("wish_ext_birthday"));
										shengPin.setWish_family_name(jsonObject.optString("wish_family_name"));
										shengPin.setWish_status(jsonObject.optString("wish_status"));
										shengPin.setGod_name(jsonObject.optString("god_name"));
										shengPin.setIs_offering(jsonObject.optString("is_offering"));
										// Rows are inserted or updated one at a time without
										// clearing first, so rows the server no longer returns
										// stay in the table.
										ShengPinDao.getInstance(context).insertOrUpdateOneShengPinBuyInfo(shengPin);
									}

									// A nav_goods_id of 0 skips this step; the lookup relies on
									// base info already stored by requestShengPinBaseInfo, and a
									// miss opens nothing.
									if (nav_goods_id != 0 && isOpenDetail) {
										ShengPinBaseInfo shengPinBaseInfo = ShengPinDao.getInstance(context).findShengPinByGoodsId(nav_goods_id);
										if (shengPinBaseInfo != null) {
											// Reached through requestBaseGoodsByType, context is
											// the Application, so the Context overload adds
											// FLAG_ACTIVITY_NEW_TASK.
											CbgNavigator.goToShengPinDetail(context, shengPinBaseInfo);
										}
									}

								} else {
									Toast.makeText(mContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();

							}

						}

						// Runs for every response that gets past the finishing check, whether or
						// not the content parsed.
						mOnDataLoadFinshListener.onDataLoadFinish();

					}

					@Override
					public void onError(ApiResponse<String> response) {
						super.onError(response);
						Toast.makeText(mContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

				});// end ================>>>> getUserGoodsWish
	}

	public void setOnDataLoadFinshListener(OnDataLoadFinishListener onDataLoadFinshListener) {
		mOnDataLoadFinshListener = onDataLoadFinshListener;
	}

	public OnDataLoadFinishListener mOnDataLoadFinshListener;

	public void requestGoodsType(Activity mActivity) {
		// The Application context outlives the calling activity, so the pending callbacks keep no
		// reference to it.
		mContext = mActivity.getApplication();
		loadGoodsTypes(mContext);
	}

	public void requestShengPinBaseInfo(final Context context, final int nav_goods_id) {
		// Sends the stored goods data version along with the request.
		GoodsApi.getInstance(context).getBaseGoods("", "", AppPreferences.getGoodsDataVersion(context), new StringCallback() {

			@Override
			public void onCacheSuccess(ApiResponse<String> response) {
				super.onCacheSuccess(response);
				onSuccess(response);
			}

			@Override
			public void onSuccess(ApiResponse<String> response) {
				if (AppUtil.isFinishing(context)) {
					return;
				}

				CbgResponse cbgResponse = CbgResponseParser.convert(response.body());

				if (cbgResponse.isSuccess()) {
					try {
						// Base info is deleted only after the content parses into a goods list.
						AppPreferences.setLastRequestShengPinBaseInfoTime(context, System.currentTimeMillis());
						// The content is parsed twice: by Gson into ShengPinBaseData for the goods
						// list, and as a JSONObject only to read data_version.
						ShengPinBaseData shengPinBaseData = getGson().fromJson(cbgResponse.getContent(), ShengPinBaseData.class);
						List<ShengPinBaseInfo> goodsList = shengPinBaseData == null ? null : shengPinBaseData.getGoods_list();

						JSONObject jsonObject = new JSONObject(cbgResponse.getContent());
						int data_version = jsonObject.optInt("data_version");
						// With no goods_list key, goodsList is null, so the old rows stay and the
						// toast shows; an empty list still clears the table and saves the new
						// version.
						if (goodsList != null) {
							ShengPinDao.getInstance(context).deteleShengPinBaseInfo();
							AppPreferences.setGoodsDataVersion(context, data_version);
							for (ShengPinBaseInfo shengPinBaseInfo : goodsList) {
								ShengPinDao.getInstance(context).insertOrUpdateOneShengPinBaseInfo(shengPinBaseInfo);
							}
						} else {
							Toast.makeText(mContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
						}

					} catch (JSONException e) {
						e.printStackTrace();
					} catch (JsonParseException e) {
						// Gson reports malformed content with JsonParseException, which is
						// separate from org.json's JSONException.
						e.printStackTrace();
					}
				}

				// Called even when the response was not a success, unlike loadGoodsTypes.
				mOnDataLoadFinshListener.onDataLoadFinish();

			}

			@Override
			public void onError(ApiResponse<String> response) {
				super.onError(response);
				Toast.makeText(mContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Runs once the request ends, whether it succeeded or failed, and always asks
				// getUserHasBuyGoods to open the detail for nav_goods_id.
				getUserHasBuyGoods(context, nav_goods_id, true);
			}

		});// end ================>>>> getBaseGoods

	}

	public void requestBaseGoodsByType(Activity mActivity, int nav_goods_id) {
		mContext = mActivity.getApplication();
		requestShengPinBaseInfo(mContext, nav_goods_id);
	}

	/**
	 * One callback field serves all three loaders; a later setOnDataLoadFinshListener replaces the
	 * earlier listener, and a base goods load followed by its chained user goods load calls it
	 * once for each response handled.
	 */
	public static interface OnDataLoadFinishListener {
		public void onDataLoadFinish();
	}
}
