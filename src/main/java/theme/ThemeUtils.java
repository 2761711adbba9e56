/*
 * Wraps a context in a ThemedContext that carries the material theme overlay from a view's
 * attributes. The context is returned unchanged when no overlay is set or when it already wraps
 * that same overlay. When it does wrap, it applies the view's android:theme, or failing that the
 * app theme attribute, on top of the overlay.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrappers.ThemedContext;

public final class ThemeUtils {
    public static final int[] THEME_ATTRS = {
            android.R.attr.theme, draderel.com.R.attr.theme
    };
    public static final int[] OVERLAY_ATTRS = {
            draderel.com.R.attr.materialThemeOverlay
    };

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay attribute resolved, so the original context is returned
        // as is.
        int overlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();

        // Comparing with the existing overlay prevents wrapping again when an already themed
        // context reaches here with the same overlay.
        boolean wrapped = context instanceof ThemedContext && ((ThemedContext) context).themeResource == overlayId;

        if (overlayId != 0 && !wrapped) {
            ThemedContext newContext = new ThemedContext(context, overlayId);
            TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeId = themeArray.getResourceId(0, 0);
            // Index 1 is the app's theme attribute, following the order in THEME_ATTRS; it is used
            // only when android:theme at index 0 is unset.
            int fallbackThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            if (themeId == 0) {
                themeId = fallbackThemeId;
            }
            if (themeId != 0) {
                // Passing force=true lets the view theme's values override any that the overlay
                // set for the same attributes.
                newContext.getTheme().applyStyle(themeId, true);
            }
            return newContext;
        }
        return context;
    }
}
