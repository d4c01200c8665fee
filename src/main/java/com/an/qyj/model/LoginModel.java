/*
 * Extends the base reply with a data object that carries the token string returned by login.
 */
package com.an.qyj.model;

/**
 * Description: 登录返回的信息
 */
public class LoginModel extends MyBaseModel {
	private LoginData data;

	public LoginData getData() {
		return data;
	}

	public static class LoginData {
		private String token;

		public String getToken() {
			return token;
		}
	}
}
