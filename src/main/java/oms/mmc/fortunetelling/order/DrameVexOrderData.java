/*
 * Holds one order's fields as a serializable record with read-only getters, and builds a signature
 * string from some of them. getSign joins userId, deviceId, productId, serviceId, content and
 * status in that order and digests the UTF-8 bytes. orderId, contentVersion, importType,
 * fingerprint and both timestamps do not go into the signature.
 */
package oms.mmc.fortunetelling.order;

import java.io.Serializable;

import oms.mmc.security.DigestUtil;

/**
 * 灵机产品订单信息
 * 
 */
public class DrameVexOrderData implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 526948889815139511L;

	/**
	 * Allowed values of the status field, which is also part of the signature input.
	 */
	public final static int STATUS_PAY = 1; // 已支付的状态
	public final static int STATUS_NOPAY = 0; // 未支付
	String orderId; // 订单号
	String userId; // 用户id
	String deviceId; // 设备id
	String productId; // 产品id
	String serviceId; // 服务id
	String content; // 服务附加内容
	int contentVersion; // 附加内容版本
	String importType; // 产品商品化类型
	int status; // 订单状态
	String fingerprint; // 清楚缓存后指纹
	long createTime; // 创建时间
	long updateTime; // 更新时间

	public DrameVexOrderData(String orderId, String userId, String deviceId, String productId, String serviceId,
			String content, int contentVersion, String importType, int status, String fingerprint, long createTime,
			long updateTime) {
		super();
		this.orderId = orderId;
		this.userId = userId;
		this.deviceId = deviceId;
		this.productId = productId;
		this.serviceId = serviceId;
		this.content = content;
		this.contentVersion = contentVersion;
		this.importType = importType;
		this.status = status;
		this.fingerprint = fingerprint;
		this.createTime = createTime;
		this.updateTime = updateTime;
	}

	/**
	 * 获取签名字符串
	 */
	public static String getSign(DrameVexOrderData data) {
		// Values are appended with no separator, and a null String field appends the text "null";
		// status is appended in decimal, e.g. 1 becomes "1".
		StringBuffer sb = new StringBuffer();
		sb.append(data.userId);
		sb.append(data.deviceId);
		sb.append(data.productId);
		sb.append(data.serviceId);
		sb.append(data.content);
		sb.append(data.status);
		String sign = sb.toString();
		// If the digest or the encoding throws, the catch only prints the stack trace and the
		// method returns the undigested concatenation.
		try {
			sign = DigestUtil.digest(sign.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sign;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getUserId() {
		return userId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getProductId() {
		return productId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getContent() {
		return content;
	}

	public int getContentVersion() {
		return contentVersion;
	}

	public String getImportType() {
		return importType;
	}

	public int getStatus() {
		return status;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

}
