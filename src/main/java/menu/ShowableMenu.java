package menu;

import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * A menu shown as a list: show, dismiss, isShowing and getListView come from appcompat's
 * ShowableListMenu.
 */
public interface ShowableMenu extends ShowableListMenu {
}
