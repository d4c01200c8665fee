/*
 * Pairs the username and password given to the constructor as a login request body.
 */
package com.an.qyj.jsonObject;

/**
 * Description: 登录请求体
 */
public class UserLogin {
	private String username;
	private String password;

	public UserLogin(String username, String password) {
		this.username = username;
		this.password = password;
	}
}
