/*
 * Single-method callback interface; implementers do their work when onAction is called.
 */
package unnamed;

public interface Action {
    void onAction();
}
