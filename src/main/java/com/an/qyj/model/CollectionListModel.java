/*
 * Reads a favourites reply: the base code and message, plus a data object holding a list of saved
 * articles. Each article has article_id, title, abst, article_time and img_url strings.
 */
package com.an.qyj.model;

import java.util.List;

/**
 * Description: 收藏列表
 */
public class CollectionListModel extends MyBaseModel {
	/**
	 * Stays null when the reply has no data object, since nothing else sets it.
	 */
	private CollectionListData data;

	public CollectionListData getData() {
		return data;
	}

	public static class CollectionListData {
		private List<Collection> list;

		public List<Collection> getList() {
			return list;
		}

		public static class Collection {
			private String article_id;
			private String title;
			private String abst;
			private String article_time;
			private String img_url;

			public String getArticle_id() {
				return article_id;
			}

			public String getTitle() {
				return title;
			}

			public String getAbst() {
				return abst;
			}

			public String getArticle_time() {
				return article_time;
			}

			public String getImg_url() {
				return img_url;
			}
		}
	}
}
