/*
 * Event object that carries one Pagination, holding the same single field as FeedLoaded but as a
 * distinct type.
 */
package draderel.com.events;

import draderel.com.model.Pagination;

public class LoadMoreFeed {
	public final Pagination pagination;
	public LoadMoreFeed(Pagination pagination) {
		this.pagination = pagination;
	}

	public Pagination getPagination() {
		return pagination;
	}
}
