/*
 * Reads a search reply whose article array becomes a list of results. Each result has url, title,
 * describe, article_time and img_url strings.
 */
package com.an.qyj.model;

import java.util.List;

/**
 * Description: 搜索结果
 */
public class SearchModel {
	/**
	 * Null, not an empty list, when the reply lacks the article key.
	 */
	private List<SearchData> article;

	public List<SearchData> getArticle() {
		return article;
	}

	public static class SearchData {
		private String url;
		private String title;
		private String describe;
		private String article_time;
		private String img_url;

		public String getUrl() {
			return url;
		}

		public String getTitle() {
			return title;
		}

		public String getDescribe() {
			return describe;
		}

		public String getArticle_time() {
			return article_time;
		}

		public String getImg_url() {
			return img_url;
		}

		/**
		 * Prints all five fields, each quoted, in declaration order.
		 */
		@Override
		public String toString() {
			return "SearchData{url='" + url + "', title='" + title + "', describe='" + describe
					+ "', article_time='" + article_time + "', img_url='" + img_url + "'}";
		}
	}
}
