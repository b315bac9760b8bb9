/*
 * JavaScript-callable object named internal.appMetadata. On each call it runs the supplied
 * Callable and converts the result to a JS value. Any exception from the Callable yields undefined
 * instead of propagating.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataObject extends NamedJsObject {
    public final Callable valueProvider;

    public AppMetadataObject(String str, Callable callable) {
        super("internal.appMetadata");
        this.valueProvider = callable;
    }

    @Override // unnamed.NamedJsObject
    public final JsValue call(CallContext callContext, List list) {
        try {
            return JsValueConverter.toJsValue(this.valueProvider.call());
        } catch (Exception e) {
            return JsValue.UNDEFINED;
        }
    }
}
