package draderel.com.ui;

import binding.DebouncingClickListener;

/**
 * <p>
 * MainRefreshListener class.
 * </p>
 *
 */
public final class MainRefreshListener extends DebouncingClickListener {

	public final MainActivity activity;

	/**
	 * <p>
	 * Constructor for MainRefreshListener.
	 * </p>
	 *
	 * @param target a {@link draderel.com.ui.MainActivity} object.
	 */
	public MainRefreshListener(MainActivity target) {
		super();
		this.activity = target;
	}

	/** {@inheritDoc} */
	@Override
	public void doClick() {
		// Click work is handed to the activity passed in at construction.
		activity.refresh();
	}
}
