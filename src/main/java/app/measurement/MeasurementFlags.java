package app.measurement;

public final class MeasurementFlags {
    public static FlagStore store;
    /** Summed event size a batch stays below; read from FlagSet.configValue. */
    public static final Flag maxBatchSize = new Flag(65536, ConfigIntSupplier.INSTANCE);
    /** Events a batch holds; read from FlagSet.callbackValue. */
    public static final Flag maxBatchCount = new Flag(1000, ConfigCallbackSupplier.INSTANCE);

    private MeasurementFlags() {
    }

    public static final class Flag {
        private final Object defaultValue;
        private final ConfigSupplier supplier;

        public Flag(Object defaultValue, ConfigSupplier supplier) {
            this.defaultValue = defaultValue;
            this.supplier = supplier;
        }

        /**
         * A non-null override wins; otherwise the supplier's value once the store is loaded, and
         * the default before that or when the supplier gives null.
         */
        public Object get(Object override) {
            if (override != null) {
                return override;
            }
            if (store == null) {
                return defaultValue;
            }
            Object value = supplier.getValue();
            return value != null ? value : defaultValue;
        }
    }
}
