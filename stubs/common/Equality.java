// Stand-in for Google Play services' Objects.equal.
package common;

import java.util.Objects;

public final class Equality {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
