/*
 * Pairs a key with a display label; getLabel returns only the label, while the key stays a public
 * field.
 */
package unnamed;

public final class KeyedLabel implements LabelProvider {
    public final String key;
    public final String label;

    public KeyedLabel(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
