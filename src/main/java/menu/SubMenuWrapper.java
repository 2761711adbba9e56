/*
 * Adapts a support sub-menu to the framework SubMenu interface. The inherited MenuWrapperICS
 * handles the ordinary menu calls. The header and icon setters forward to the support sub-menu and
 * return this wrapper, so chained calls stay on the framework type. The sub-menu's own item is
 * wrapped lazily and cached.
 */
package menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

/**
 * A framework SubMenu backed by a support sub-menu. The menu calls go through appcompat's
 * MenuWrapperICS; the header calls go to the support sub-menu and return this wrapper.
 */
public class SubMenuWrapper extends MenuWrapperICS implements SubMenu {
    /**
     * Kept only so getItem can build the item wrapper.
     */
    private final Context context;
    private final SupportSubMenu subMenu;
    /**
     * Cached wrapper of the sub-menu's item; it stays null until getItem first sees a support
     * item.
     */
    private MenuItem item;

    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        this.context = context;
        this.subMenu = subMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        subMenu.setHeaderTitle(titleRes);
        // Returns this wrapper, not the support sub-menu's result, so a caller chaining calls
        // keeps the framework type.
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        subMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        subMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        subMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        subMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        subMenu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        subMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        subMenu.setIcon(icon);
        return this;
    }

    /**
     * The sub-menu's own item, wrapped once when it is a support item.
     */
    @Override
    public MenuItem getItem() {
        MenuItem supportItem = subMenu.getItem();
        // An item that is not a support item is returned as it is, without wrapping or caching.
        if (!(supportItem instanceof SupportMenuItem)) {
            return supportItem;
        }
        // Later calls return the same wrapper, even if the sub-menu's item has changed since.
        if (item == null) {
            item = new MenuItemWrapper(context, (SupportMenuItem) supportItem);
        }
        return item;
    }
}
