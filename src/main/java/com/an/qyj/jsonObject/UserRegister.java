/*
 * Holds the username, password and nickname passed to the constructor as a registration request
 * body.
 */
package com.an.qyj.jsonObject;

/**
 * Description: 注册请求体
 */
public class UserRegister {
	private String username;
	private String password;
	private String nickname;

	public UserRegister(String username, String password, String nickname) {
		this.username = username;
		this.password = password;
		this.nickname = nickname;
	}
}
