package menu;

/**
 * A popup that keeps its menu open when a sub-menu opens, so PopupMenuPresenter.onItemClick
 * performs its items with the keep-open flag (4).
 */
public abstract class CascadingMenuPopup extends PopupMenuPresenter {
}
