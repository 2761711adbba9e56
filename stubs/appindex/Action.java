// Stand-in for Google Play services' app-indexing Action: a user action on a Thing, with a status.
package appindex;

import java.util.Objects;

public final class Action {
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    public final Thing object;
    public final String actionStatus;

    Action(Thing object, String actionStatus) {
        this.object = object;
        this.actionStatus = actionStatus;
    }

    /**
     * Unlike the Play services builder, which takes an action type, this builder takes none.
     */
    public static final class Builder {
        private Thing object;
        private String actionStatus;

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            this.actionStatus = actionStatus;
            return this;
        }

        public Action build() {
            return new Action(Objects.requireNonNull(object, "setObject is required"), actionStatus);
        }
    }
}
