/*
 * Returns what pz.j gives for an anonymous gs0 subclass instance and gs0.class.
 */
package unnamed;

public class TypeReferenceFactory {

    public static pz<?> createTypeToken() {
        return pz.j(new gs0() {
        }, gs0.class);
    }

}
