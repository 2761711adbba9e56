/*
 * Registers the app's fixed set of deep-link URL patterns with the registry base class. The
 * patterns use an https scheme and three custom schemes, all on one host. Each scheme matches a
 * collection path with {tagId}, a lyric path with {id}, and the bare host. Only the https scheme
 * also matches a lyric nested inside a collection.
 */
package handlers;

import deeplink.DeepLinkPattern;
import deeplink.DeepLinkRegistry;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

public final class DeepLinkConfig extends DeepLinkRegistry {
    public DeepLinkConfig() {
        // The list is wrapped as unmodifiable, so code holding it cannot add or remove patterns
        // after construction.
        super(Collections.unmodifiableList(Arrays.asList(new DeepLinkPattern[]{
                new DeepLinkPattern("https://app.songwords.example/collections/{tagId}/lyrics/{id}"),
                new DeepLinkPattern("com.songwords://app.songwords.example/collections/{tagId}"),
                new DeepLinkPattern("com.songwords://app.songwords.example/lyrics/{id}"),
                new DeepLinkPattern("https://app.songwords.example/collections/{tagId}"),
                new DeepLinkPattern("https://app.songwords.example/lyrics/{id}"),
                new DeepLinkPattern("songwords.example://app.songwords.example/collections/{tagId}"),
                new DeepLinkPattern("songwords.example://app.songwords.example/lyrics/{id}"),
                new DeepLinkPattern("songwords://app.songwords.example/collections/{tagId}"),
                new DeepLinkPattern("songwords://app.songwords.example/lyrics/{id}"),
                new DeepLinkPattern("com.songwords://app.songwords.example"),
                new DeepLinkPattern("https://app.songwords.example"),
                new DeepLinkPattern("songwords.example://app.songwords.example"),
                new DeepLinkPattern("songwords://app.songwords.example")})), defaultBytes(), new String[0]);
    }

    /**
     * Supplies the byte array argument for the registry constructor, encoded as ISO-8859-1.
     */
    private static byte[] defaultBytes() {
        return "".getBytes(StandardCharsets.ISO_8859_1);
    }
}
