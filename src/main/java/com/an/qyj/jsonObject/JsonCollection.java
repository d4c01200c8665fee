/*
 * Carries one article id, set by the constructor, as a request body.
 */
package com.an.qyj.jsonObject;

/**
 * Description: 收藏 / 取消收藏请求体
 */
public class JsonCollection {
	private String article_id;

	public JsonCollection(String article_id) {
		this.article_id = article_id;
	}
}
