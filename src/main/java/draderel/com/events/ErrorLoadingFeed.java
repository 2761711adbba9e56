/*
 * Event object that carries a single Throwable, readable through the public final field or the
 * getter.
 */
package draderel.com.events;

public class ErrorLoadingFeed {

	public final Throwable error;

	public ErrorLoadingFeed(Throwable error) {
		this.error = error;
	}

	public Throwable getError() {
		return error;
	}
}
