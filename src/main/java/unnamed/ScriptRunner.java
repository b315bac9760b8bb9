/*
 * Sets up a small script runtime: a global scope with a child local scope, and a module registry
 * reachable through a "require" entry. It runs statements one after another and passes any
 * function result to a request router.
 */
package unnamed;

import com.google.android.gms.internal.measurement.b0;

public final class ScriptRunner {
    public final RequestRouter eventRegistry;

    public final CallContext globalScope;
    public final CallContext localScope;

    public final ModuleFactoryRegistry internalModules;

    public ScriptRunner() {
        eventRegistry = new RequestRouter();

        globalScope = new CallContext(null,  eventRegistry);
        localScope = globalScope.createChild();

        internalModules = new ModuleFactoryRegistry();

        globalScope.define("require", new RequireFactory(internalModules));

        internalModules.register("internal.platform", PlatformModule::new);

        globalScope.define("runtime.counter", new NumberValue(Double.valueOf(0)));
    }


    /**
     * Returns the last statement's result, or UNDEFINED when none are given. The given context is
     * used only when a function or callable result is handed to the router, and the router's
     * return value replaces that result. The global scope is checked after each statement.
     */
    public final JsValue runStatements(
            CallContext paramCallContext, b0... statements) {

        JsValue jsValue = JsValue.UNDEFINED;
        for (b0 statement : statements) {
            jsValue = StatementEvaluator.evaluate(statement);

            ScopeChecker.check(globalScope);
            if (jsValue instanceof FunctionValue || jsValue instanceof CallableValue) {
                jsValue = eventRegistry.handle(paramCallContext, jsValue);
            }
        }
        return jsValue;
    }
}
