/*
 * Holds one Find entry: a drawable resource id for the icon, the display name and a url string,
 * all fixed at construction.
 */
package com.an.qyj.model;

/**
 * Description: 发现列表的一项, url 为来源的 sid
 */
public class FindModel {
	private int img;
	private String name;
	private String url;

	public FindModel(int img, String name, String url) {
		this.img = img;
		this.name = name;
		this.url = url;
	}

	public int getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
