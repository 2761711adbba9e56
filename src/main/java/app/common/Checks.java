package app.common;

import java.util.Objects;

public final class Checks {
    private Checks() {
    }

    /**
     * Returns the reference; a null one throws NullPointerException.
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference, "null reference");
    }
}
