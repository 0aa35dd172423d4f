/*
 * Carries one order record between the local database and its callers, and produces the signature
 * that the database layer stores with each row and checks on every read. The fields are
 * package-private so that code in this package can change them directly, as the status update does
 * before re-signing.
 */
package oms.mmc.fortunetelling.baselibrary.order;

import java.io.Serializable;

import checksum.CheckSumUtil;

public class DrameVexOrderData implements Serializable {

	private static final long serialVersionUID = 526948889815139511L;
	public static final int STATUS_NOPAY = 0;
	public static final int STATUS_PAY = 1;// 0未购买，1已购买
	String orderId;// 订单号
	String userId;// 用户id
	String deviceId;// 设备id
	String productId;// 产品id
	String serviceId;// 服务id
	String content;// 内容
	int contentVersion;// 内容版本
	String importType;// 导入类型 作为import请用它
	int status;// 状态
	String fingerprint;// 指纹
	long createTime;// 创建时间
	long updateTime;// 更新时间

	public DrameVexOrderData(String orderId, String userId, String deviceId, String productId, String serviceId, String content, int contentVersion, String importType, int status,
			String fingerprint, long createTime, long updateTime) {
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

	public String getContent() {
		return content;
	}

	public int getContentVersion() {
		return contentVersion;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public String getImportType() {
		return importType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductId() {
		return productId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public int getStatus() {
		return status;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * 给订单签名
	 * 
	 * @param map 订单
	 * @return 签名；计算校验和失败时返回拼接的原始内容
	 */
	public static String getSign(DrameVexOrderData map) {
		// Only userId, deviceId, productId, serviceId, content and status feed the signature, so
		// changing orderId, contentVersion, importType, fingerprint or the times leaves it
		// unchanged; null fields are concatenated as the text null.
		String sign = map.userId + map.deviceId + map.productId + map.serviceId + map.content + map.status;
		try {
			// Readers recompute this same value and compare it with the stored one, so changing
			// which fields are concatenated, or their order, makes every stored row fail
			// verification.
			sign = CheckSumUtil.getCheckSumData(sign.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign;
	}

}
