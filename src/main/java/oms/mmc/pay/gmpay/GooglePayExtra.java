/*
 * Holds the product id, service id, order id and ServiceContent of a Google Pay order and carries
 * them in two forms. One is a JSON string built by toJsonString and read back by parseData. The
 * other is a Parcel written and read field by field in the same order.
 */
package oms.mmc.pay.gmpay;

import android.os.Parcel;
import android.os.Parcelable;

import oms.mmc.pay.MMCPayController;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayExtra implements Parcelable {

	public static final String KEY_PRODUCT_ID = "productId";
	public static final String KEY_SERVICE_ID = "serviceId";
	public static final String KEY_SERVICE_CONTENT_ID = "serviceContent";
	public static final String KEY_ORDER_ID = "orderId";

	public String productId;
	public String serviceId;
	public String orderId;
	public MMCPayController.ServiceContent serviceContent;

	/**
	 * 解析数据
	 * @param jsonString jsonString数据
	 * @return 成功解析返回数据，失败返回null
	 */
	public static GooglePayExtra parseData(String jsonString) {
		try {

			JSONObject jsobj = new JSONObject(jsonString);

			GooglePayExtra googlePayExtra = new GooglePayExtra();
			googlePayExtra.setProductId(jsobj.getString(KEY_PRODUCT_ID));
			googlePayExtra.setServiceId(jsobj.getString(KEY_SERVICE_ID));
			googlePayExtra.setOrderId(jsobj.getString(KEY_ORDER_ID));
			googlePayExtra.setServiceContent(MMCPayController.ServiceContent.parseServiceContent(jsobj.getString(KEY_SERVICE_CONTENT_ID)));

			return googlePayExtra;
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 构造函数
	 */
	public GooglePayExtra() {
	}

	/**
	 * 
	 * @param productId productId
	 * @param serviceId serviceId
	 * @param orderId orderId
	 * @param serviceContent serviceContent
	 */
	public GooglePayExtra(String productId, String serviceId, String orderId, MMCPayController.ServiceContent serviceContent) {
		super();
		this.productId = productId;
		this.serviceId = serviceId;
		this.orderId = orderId;
		this.serviceContent = serviceContent;
	}

	/**
	 * 返回ProductId
	 * @return
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * 返回ServiceId
	 * @return
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * 获取返回ServiceContent
	 * @return
	 */
	public MMCPayController.ServiceContent getServiceContent() {
		return serviceContent;
	}

	/**
	 * 设置ProductId
	 * @param productId
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * 设置ServiceId
	 * @param serviceId
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * 设置ServiceContent
	 * @param serviceContent
	 */
	public void setServiceContent(MMCPayController.ServiceContent serviceContent) {
		this.serviceContent = serviceContent;
	}

	/**
	 * 获取OrderId信息
	 * @return
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * 设置存储指定的OrderId信息
	 * @param orderId
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * serviceContent must be non-null, since its content string is always read. A null id passed
	 * to put drops that key, so such output then fails parseData. A JSONException is swallowed and
	 * the keys added so far are kept.
	 */
	public final String toJsonString() {
		JSONObject jsobj = new JSONObject();

		try {
			jsobj.put(KEY_PRODUCT_ID, productId);
			jsobj.put(KEY_SERVICE_ID, serviceId);
			jsobj.put(KEY_ORDER_ID, orderId);
			jsobj.put(KEY_SERVICE_CONTENT_ID, serviceContent.getContentString());
		} catch (JSONException e) {
		}

		return jsobj.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(productId);
		dest.writeString(serviceId);
		dest.writeString(orderId);
		dest.writeParcelable(serviceContent, flags);
	}

	public static final Parcelable.Creator<GooglePayExtra> CREATOR = new Parcelable.Creator<GooglePayExtra>() {

		@Override
		public GooglePayExtra createFromParcel(Parcel source) {
			return new GooglePayExtra(source);
		}

		@Override
		public GooglePayExtra[] newArray(int size) {
			return new GooglePayExtra[size];
		}
	};

	public GooglePayExtra(Parcel source) {
		productId = source.readString();
		serviceId = source.readString();
		orderId = source.readString();
		// ServiceContent's class loader is passed so the nested Parcelable can be created.
		serviceContent = source.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
	}

	@Override
	public String toString() {
		return toJsonString();
	}
}
