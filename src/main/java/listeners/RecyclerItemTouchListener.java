/*
 * A GestureDetector classifies touches over the list. Taps are reported from
 * onInterceptTouchEvent, and long presses from the detector's onLongPress, each with the child
 * view under the touch point. The listener never claims the touch stream, so the RecyclerView
 * keeps scrolling and handling touches as usual.
 */
package listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into calls on an OnItemClickListener with
 * the row's view.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view);

        void onItemLongClick(View view);
    }

    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true on the up of a single tap is what lets onInterceptTouchEvent
                // report a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A long press outside any row is ignored.
                if (child != null) {
                    RecyclerItemTouchListener.this.listener.onItemLongClick(child);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector only sees events that fall over a row.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child);
        }
        // Returning false never intercepts, so the RecyclerView never routes events to
        // onTouchEvent here.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
