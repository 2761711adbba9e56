package draderel.com.ui;

import binding.DebouncingClickListener;

/**
 * <p>
 * SavedLyricListRefreshListener class.
 * </p>
 *
 */
public final class SavedLyricListRefreshListener extends DebouncingClickListener {

	public final SavedLyricListActivity activity;

	/**
	 * <p>
	 * Constructor for SavedLyricListRefreshListener.
	 * </p>
	 *
	 * @param target a {@link draderel.com.ui.SavedLyricListActivity} object.
	 */
	public SavedLyricListRefreshListener(SavedLyricListActivity target) {
		super();
		this.activity = target;
	}

	/** {@inheritDoc} */
	@Override
	public void doClick() {
		// Click handling from the base class ends here, in the refresh method the activity marks
		// with @OnClick.
		activity.refresh();
	}
}
