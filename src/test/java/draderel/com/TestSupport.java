package draderel.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import app.api.ApiClient;
import songtext.server.ApiServer;

/**
 * What the tests share: the stand-in API server on a free port with the app pointed at it, the
 * content provider that Android would install for Picasso, and waiting for network answers, which
 * arrive on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static ApiServer startServer() throws IOException {
        ApiServer server = ApiServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    /** Runs the stand-in server, with the app pointed at it, around each test. */
    public static final class Server extends ExternalResource {
        public ApiServer server;

        @Override
        protected void before() throws IOException {
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
