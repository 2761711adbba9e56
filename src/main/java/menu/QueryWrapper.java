/*
 * Base for helpers that either wrap support menu items or run queries against a model table. The
 * wrapped object is treated as a model Class by getAdapter and as a Context by the menu wrapper
 * methods. Queries go through queryCursor, which runs raw SQL, and processCursor, which hands the
 * cursor to the subclass's parseCursor and closes it. Menu items and sub-menus get one wrapper
 * each, cached in lazily created maps.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import com.raizlabs.android.dbflow.config.FlowManager;

import database.ModelCursor;

public abstract class QueryWrapper {
    public final Object wrapped;
    public Object menuItemWrappers;
    // Holds either the sub-menu wrapper map or the cached model adapter
    public Object subMenuWrappers;

    public QueryWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public final model.TableAdapter getAdapter() {
        // Looks up the DBFlow model adapter for the wrapped class on the first call and returns
        // the cached one afterwards.
        if (subMenuWrappers == null) {
            subMenuWrappers = FlowManager.getModelAdapter((Class) wrapped);
        }
        return (model.TableAdapter) subMenuWrappers;
    }

    public Object queryCursor(database.DatabaseWrapper query, String sql, Object value) {
        // The SQL runs with no selection arguments, and the database wrapper must be an
        // AndroidDatabase for the cast to succeed.
        return processCursor(((database.AndroidDatabase) query).rawQuery(sql, null), value);
    }

    public Object processCursor(ModelCursor cursor, Object _value) {
        Object value = _value;
        // A null cursor returns the supplied default unchanged; otherwise the cursor is closed in
        // finally, even if parseCursor throws.
        if (cursor != null) {
            try {
                value = parseCursor(cursor, _value);
            } finally {
                cursor.close();
            }
        }
        return value;
    }

    public final MenuItem getMenuItemWrapper(MenuItem item) {
        MenuItem wrapperItem = item;
        // Items that aren't SupportMenuItem are returned as they are; each support item gets one
        // wrapper, so a repeat call returns the same object.
        if (wrapperItem instanceof androidx.core.internal.view.SupportMenuItem) {
            androidx.core.internal.view.SupportMenuItem supportMenuItem = (androidx.core.internal.view.SupportMenuItem) wrapperItem;
            if (menuItemWrappers == null) {
                menuItemWrappers = new androidx.collection.SimpleArrayMap<>();
            }
            wrapperItem = (MenuItem) ((androidx.collection.SimpleArrayMap) menuItemWrappers).getOrDefault(item, null);
            if (wrapperItem == null) {
                wrapperItem = new MenuItemWrapper((Context) wrapped, supportMenuItem);
                ((androidx.collection.SimpleArrayMap) menuItemWrappers).put(supportMenuItem, wrapperItem);
            }
        }

        return wrapperItem;
    }

    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        // Follows the same rule for sub-menus: only SupportSubMenu instances are wrapped, once
        // each, and others come back unchanged.
        if (subMenu instanceof androidx.core.internal.view.SupportSubMenu) {
            final androidx.core.internal.view.SupportSubMenu supportSubMenu = (androidx.core.internal.view.SupportSubMenu) subMenu;
            if (subMenuWrappers == null) {
                subMenuWrappers = new androidx.collection.SimpleArrayMap<>();
            }
            SubMenu subMenuWrapper = (SubMenu) ((androidx.collection.SimpleArrayMap) subMenuWrappers).getOrDefault(subMenu, null);
            if (subMenuWrapper == null) {
                subMenuWrapper = new SubMenuWrapper((Context) wrapped, supportSubMenu);
                ((androidx.collection.SimpleArrayMap) subMenuWrappers).put(supportSubMenu, subMenuWrapper);
            }

            return subMenuWrapper;
        }

        return subMenu;
    }

    public abstract Object parseCursor(ModelCursor cursor, Object value);
}
