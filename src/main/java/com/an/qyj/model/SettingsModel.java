/*
 * Holds one Settings entry: a drawable resource id for the icon, a display name and an int type,
 * all fixed at construction.
 */
package com.an.qyj.model;

/**
 * Description: 设置列表的一项
 */
public class SettingsModel {
	private int img;
	private String name;
	private int type;

	public SettingsModel(int img, String name, int type) {
		this.img = img;
		this.name = name;
		this.type = type;
	}

	public int getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}
}
