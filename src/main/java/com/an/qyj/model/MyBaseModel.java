/*
 * Holds the code and message shared by every reply model that extends it.
 */
package com.an.qyj.model;

/**
 * Description: 服务器返回的基本信息
 */
public class MyBaseModel {
	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
