// Stand-in for Google Play services' app-indexing Thing: the indexed content, as name/description/url properties.
package appindex;

import android.os.Bundle;

public final class Thing {
    public final Bundle properties;

    public Thing(Bundle properties) {
        this.properties = properties;
    }
}
