/*
 * Shared base for popup menu presenters. It fixes the presenter hooks a popup doesn't use (id 0,
 * no setup, no action-view expansion) and routes list clicks back to the owning MenuBuilder.
 * Static helpers size the popup to its widest row and check whether any visible item has an icon.
 * Subclasses supply the menu, anchor, gravity, offsets, title and dismiss handling through the
 * abstract setters.
 */
package menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Base class for menus shown as a popup list.
 */
public abstract class PopupMenuPresenter
        implements ShowableMenu, MenuPresenter, AdapterView.OnItemClickListener {

    public Rect bounds;

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public final boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    /**
     * The MenuAdapter adapter is unwrapped from any header adapter, but the item is read from the outer
     * adapter. Positions therefore count header rows.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MenuAdapter adapter;
        // The list may be wrapped in a HeaderViewListAdapter; the MenuAdapter beneath it supplies
        // the menu that performs the action.
        final ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        if (listAdapter instanceof HeaderViewListAdapter) {
            adapter = (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            adapter = (MenuAdapter) listAdapter;
        }

        final MenuItem item = (MenuItem) listAdapter.getItem(position);
        // A CascadingMenuPopup presenter passes 4, any other presenter passes 0.
        adapter.getAdapterMenu().performItemAction(item, this,
                this instanceof CascadingMenuPopup
                        ? 4
                        : 0);
    }

    /**
     * Returns the width of the widest item, capped at the given maximum width.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int width) {
        // Both specs are UNSPECIFIED, so each row reports its natural size rather than one limited
        // by the popup.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        final int count = adapter.getCount();
        FrameLayout measureParent = null;
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A recycled view is reused only while the view type stays the same; a type change
            // drops it so getView creates a fresh view of the right type.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // One FrameLayout is created on first use and serves as the parent for every measured
            // row; an empty adapter never creates it.
            if (measureParent == null) {
                measureParent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();
            // Stops as soon as a row reaches the cap: with width 300 and rows 120, 310, 90 the
            // loop returns 300 at the second row without measuring the third.
            if (itemWidth >= width) {
                return width;
            } else if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        // With no rows this is 0; for rows 120 and 90 under a cap of 300 it is 120.
        return maxWidth;
    }

    public static boolean hasVisibleIcons(MenuBuilder menu) {
        final int count = menu.size();
        // True only if some item is both visible and has an icon; the loop stops at the first such
        // item, and an empty menu yields false.
        boolean hasIcons = false;

        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            hasIcons = item.isVisible() && item.getIcon() != null;
            if (hasIcons) {
                break;
            }
        }

        return hasIcons;
    }

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);
}
