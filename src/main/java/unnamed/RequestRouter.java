/*
 * Routes call expressions to command handlers by name, with a fallback handler for unregistered
 * names. The constructor registers seven handler groups, and handle validates the context before
 * dispatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestRouter {

    public final Map handlers = new HashMap();
    public final FallbackCommands fallback = new FallbackCommands();

    public RequestRouter() {
        // Registration order matters: when two handlers claim the same command id, the one
        // registered later keeps it, because put overwrites the earlier entry.
        register(new ArithmeticCommands());
        register(new ComparisonCommands());
        register(new ControlCommands());
        register(new FunctionCommands());
        register(new LogicCommands());
        register(new MathCommands());
        register(new VariableCommands());
    }

    // Maps every command of the handler to that handler.
    public final void register(CommandHandler handler) {
        for (Command api : (List<Command>) handler.commands) {
            handlers.put(api.getId().toString(), handler);
        }
    }

    // Calls go to the handler registered for their name, or to the fallback; anything else is returned as is.
    public final Expression handle(CallContext callContext, Expression request) {
        // Validation runs before the request type is checked, so it applies to non-call
        // expressions too.
        ContextValidator.validate(callContext);
        if (request instanceof CallExpression) {
            CallExpression apiRequest = (CallExpression) request;
            ArrayList apis = apiRequest.getArguments();
            String method = apiRequest.getName();
            // The name both picks the handler and is passed to execute, so one handler can serve
            // many commands.
            CommandHandler handler = (handlers.containsKey(method)) ? (CommandHandler) handlers.get(method) : fallback;
            return handler.execute(method, callContext, apis);
        } else {
            return request;
        }
    }
}
