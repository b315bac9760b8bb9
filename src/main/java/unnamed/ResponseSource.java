/*
 * Names a Source whose second type argument is fixed to Response3.
 */
package unnamed;

public interface ResponseSource<T> extends Source<T, Response3> {

}
