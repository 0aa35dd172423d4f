package com.velviria.talvavan.login.http;

/**
 * Answer of a verification-code request, as LoginJsonConverter.convertToVerifyModel reads it.
 */
public class VerifyModel {

	private final String taskId;
	private final String phone;
	private final boolean status;
	private final String code;
	private final String msg;

	public VerifyModel(String taskId, String phone, boolean status, String code, String msg) {
		this.taskId = taskId;
		this.phone = phone;
		this.status = status;
		this.code = code;
		this.msg = msg;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getPhone() {
		return phone;
	}

	public boolean isStatus() {
		return status;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
