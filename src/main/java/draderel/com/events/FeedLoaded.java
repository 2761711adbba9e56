/*
 * Event object that carries one Pagination value, exposed both as a public final field and through
 * a getter.
 */
package draderel.com.events;

import draderel.com.model.Pagination;

public class FeedLoaded {

	public final Pagination mPagination;

	public FeedLoaded(Pagination pagination) {
		mPagination = pagination;
	}

	public Pagination getPagination() {
		return mPagination;
	}

}
