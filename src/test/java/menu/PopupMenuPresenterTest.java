/*
 * Robolectric tests of PopupMenuPresenter's static helpers and of QueryWrapper.processCursor. The
 * Widths adapter makes plain views with given minimum widths and counts how many it has made. A
 * test can therefore check both the measured width and how many items the measurement went
 * through. The cursor tests override parseCursor so that the result, or the thrown exception,
 * shows what processCursor does around it.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.ModelCursor;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuPresenterTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each view asks for the width given at its position; made counts the getView calls.
     */
    class Widths extends BaseAdapter {
        final int[] widths;
        int made;
        Widths(int... widths) { this.widths = widths; }
        public int getCount() { return widths.length; }
        public Object getItem(int position) { return position; }
        public long getItemId(int position) { return position; }
        public View getView(int position, View convertView, ViewGroup parent) {
            made++;
            View view = new View(context);
            view.setMinimumWidth(widths[position]);
            return view;
        }
    }

    @Test
    public void measureContentWidthGivesTheWidestCappedAtTheWidth() {
        // The widest of 100, 300 and 200 is 300, which is under the 500 limit.
        assertEquals(300, PopupMenuPresenter.measureContentWidth(new Widths(100, 300, 200), context, 500));
        Widths wide = new Widths(100, 600, 200);
        assertEquals(500, PopupMenuPresenter.measureContentWidth(wide, context, 500));
        // 600 exceeds 500, so the result is capped at 500, and only two views are made: measuring
        // stops at the first item that reaches the cap.
        assertEquals(2, wide.made);
    }

    @Test
    public void hasVisibleIconsStopsAtTheFirstVisibleIcon() {
        MenuBuilder menu = new MenuBuilder(context);
        menu.add("plain");
        menu.add("hidden").setIcon(new ColorDrawable()).setVisible(false);
        // An icon on an invisible item does not count, so this menu has no visible icon.
        assertFalse(PopupMenuPresenter.hasVisibleIcons(menu));
        menu.add("icon").setIcon(new ColorDrawable());
        menu.add("after");
        // The first visible icon gives true; the plain item added after it does not change that.
        assertTrue(PopupMenuPresenter.hasVisibleIcons(menu));
    }

    @Test
    public void processCursorClosesTheCursor() {
        // An empty one-column cursor, so the count parseCursor returns is 0.
        ModelCursor rows = new ModelCursor(new MatrixCursor(new String[] {"name"}));
        QueryWrapper counter = new QueryWrapper(null) {
            public Object parseCursor(ModelCursor cursor, Object value) { return cursor.getCount(); }
        };
        // processCursor returns what parseCursor gives and closes the cursor afterwards.
        assertEquals(0, counter.processCursor(rows, -1));
        assertTrue(rows.isClosed());
        // A null cursor returns the passed default, -1; parseCursor would throw on null, so it is
        // not called.
        assertEquals(-1, counter.processCursor(null, -1));

        ModelCursor failing = new ModelCursor(new MatrixCursor(new String[] {"name"}));
        QueryWrapper thrower = new QueryWrapper(null) {
            public Object parseCursor(ModelCursor cursor, Object value) { throw new IllegalStateException(); }
        };
        // The exception from parseCursor propagates, and the cursor is still closed.
        assertThrows(IllegalStateException.class, () -> thrower.processCursor(failing, null));
        assertTrue(failing.isClosed());
    }
}
