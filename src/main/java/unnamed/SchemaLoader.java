/*
 * Holds two extension schemas created once at class load: a default one that is always present and
 * a full-runtime one that may be missing.
 */
package unnamed;

public final class SchemaLoader {
    public static final ExtensionSchemaType defaultSchema = new com.google.android.gms.internal.measurement.d0();
    public static final ExtensionSchemaType fullSchema = loadSchemaForFullRuntime();

    private static ExtensionSchemaType loadSchemaForFullRuntime() {
        try {
            // Loaded by name, so a missing class or a failing constructor yields null instead of
            // breaking class initialization.
            return (ExtensionSchemaType) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    public static ExtensionSchemaType getDefaultSchema() {
        return defaultSchema;
    }

    public static ExtensionSchemaType getFullSchema() {
        ExtensionSchemaType schema = fullSchema;
        if (schema != null) {
            return schema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
}
