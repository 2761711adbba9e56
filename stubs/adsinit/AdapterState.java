// Stand-in for Google Mobile Ads' AdapterStatus: one ad adapter's initialisation state.
package adsinit;

public final class AdapterState {
    private final String description;
    private final int latency;

    public AdapterState(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}
