/*
 * Hands out one shared loader whose load calls go straight to Picasso.get(), so it keeps no state
 * of its own.
 */
package app.images;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads list and header images through Picasso's shared instance.
 */
public final class ImageLoader {
    private static ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public RequestCreator load(String url) {
        return Picasso.get().load(url);
    }
}
