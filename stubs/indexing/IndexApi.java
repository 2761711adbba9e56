// Stand-in for Google Play services' AppIndexApi. No index service here: start and end record the
// action on the client, when it is connected.
package indexing;

import api.ApiClient;

import appindex.Action;

public final class IndexApi {
    public void start(ApiClient client, Action action) {
        if (client.isConnected()) {
            client.startedActions.add(action);
        }
    }

    public void end(ApiClient client, Action action) {
        if (client.isConnected()) {
            client.endedActions.add(action);
        }
    }
}
