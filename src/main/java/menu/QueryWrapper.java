package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import com.raizlabs.android.dbflow.config.FlowManager;

import q8.h_2;

public abstract class QueryWrapper {
    public final Object wrapped;
    public Object menuItemWrappers;
    // Holds either the sub-menu wrapper map or the cached model adapter
    public Object subMenuWrappers;

    public QueryWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Looks up the adapter for the wrapped class once and caches it. It shares a field with the
     * sub-menu map, so a subclass may use only one of this and getSubMenuWrapper, or a cast fails.
     */
    public final o8.d_2 getAdapter() {
        if ((o8.d_2) subMenuWrappers == null) {
            subMenuWrappers = FlowManager.d((Class) wrapped);
        }
        return (o8.d_2) subMenuWrappers;
    }

    public Object queryCursor(q8.g_2 query, String sql, Object value) {
        return processCursor(((q8.a_2) query).e(sql), value);
    }

    /**
     * A null cursor returns the given default unchanged. Otherwise the cursor is closed even if
     * parseCursor throws.
     */
    public Object processCursor(h_2 cursor, Object _value) {
        Object value = _value;
        if (cursor != null) {
            try {
                value = parseCursor(cursor, _value);
            } finally {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Non-support items pass through unchanged. Each support item gets one wrapper, cached so
     * repeated calls return the same object. Here wrapped must be a Context.
     */
    public final MenuItem getMenuItemWrapper(MenuItem item) {
        MenuItem wrapperItem = item;
        if (wrapperItem instanceof d0.b_2) {
            d0.b_2 supportMenuItem = (d0.b_2) wrapperItem;
            if ((p.g_2) menuItemWrappers == null) {
                menuItemWrappers = new p.g_2<>();
            }
            wrapperItem = (MenuItem) ((p.g_2) menuItemWrappers).getOrDefault(item, null);
            if (wrapperItem == null) {
                wrapperItem = new MenuItemWrapper((Context) wrapped, supportMenuItem);
                ((p.g_2) menuItemWrappers).put(supportMenuItem, wrapperItem);
            }
        }

        return wrapperItem;
    }

    /**
     * Same caching as menu items. Non-support sub-menus are returned as given.
     */
    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof d0.c_2) {
            final d0.c_2 supportSubMenu = (d0.c_2) subMenu;
            if ((p.g_2) subMenuWrappers == null) {
                subMenuWrappers = new p.g_2<>();
            }
            SubMenu subMenuWrapper = (SubMenu) ((p.g_2) subMenuWrappers).getOrDefault(subMenu, null);
            if (subMenuWrapper == null) {
                subMenuWrapper = new SubMenuWrapper((Context) wrapped, supportSubMenu);
                ((p.g_2) subMenuWrappers).put(supportSubMenu, subMenuWrapper);
            }

            return subMenuWrapper;
        }

        return subMenu;
    }

    public abstract Object parseCursor(h_2 cursor, Object value);
}
