/*
 * Robolectric test that ThemeUtils.wrapWithOverlay wraps a context in a ThemedContext only when
 * the last style argument brings a theme overlay, and never wraps an existing wrapper again.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import draderel.com.R;
import wrappers.ThemedContext;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {
    @Test
    public void wrapsOnlyWhenAnOverlayIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(context, ThemeUtils.wrapWithOverlay(context, null, 0, 0));
        // A style of 0, or a toolbar style, gives back the very same context with no wrapper.
        assertSame(context, ThemeUtils.wrapWithOverlay(context, null, 0, R.style.Widget_MaterialComponents_Toolbar));

        ThemedContext wrapped = (ThemedContext) ThemeUtils.wrapWithOverlay(context, null, 0, R.style.Widget_MaterialComponents_BottomAppBar_Colored);
        // The colored bottom app bar style's overlay becomes the wrapper's themeResource.
        assertEquals(R.style.ThemeOverlay_MaterialComponents_BottomAppBar_Primary, wrapped.themeResource);
        assertSame(context, wrapped.getBaseContext());
        assertSame(wrapped, ThemeUtils.wrapWithOverlay(wrapped, null, 0, R.style.Widget_MaterialComponents_BottomAppBar_Colored));
    }
}
