/*
 * Implements the logical AND, OR and NOT functions of an expression evaluator, evaluating JsValue
 * arguments through the CallContext so that AND and OR stop once the result is known.
 */
package unnamed;

import java.util.List;

public final class LogicalOperatorFunction extends BaseFunction {
    /**
     * The operator comes from the function name; a name matching none of the three cases goes to
     * handleUnknown.
     */
    @Override
    public final JsValue invoke(String functionName, CallContext callContext, List arguments) {
        JsValue evaluate;
        Operator op = Operator.ADD;
        // Ordinals of AND, NOT and OR in Operator
        switch (FunctionUtils.parseOperator(functionName).ordinal()) {
            case 1:
                FunctionUtils.checkArgCount(Operator.AND.name(), 2, arguments);
                evaluate = callContext.evaluate((JsValue) arguments.get(0));
                // AND returns the falsy first operand itself, so AND(0, x) yields 0 and x is never
                // evaluated.
                if (!evaluate.asBoolean()) {
                    return evaluate;
                }
                return callContext.evaluate((JsValue) arguments.get(1));
            case 47:
                FunctionUtils.checkArgCount(Operator.NOT.name(), 1, arguments);
                evaluate = callContext.evaluate((JsValue) arguments.get(0));
                // NOT always builds a new JsBoolean instead of returning an operand.
                return new JsBoolean(!evaluate.asBoolean());
            case 50:
                FunctionUtils.checkArgCount(Operator.OR.name(), 2, arguments);
                evaluate = callContext.evaluate((JsValue) arguments.get(0));
                // OR returns the first operand when it is truthy; OR(0, 5) evaluates both operands
                // and returns 5.
                if (evaluate.asBoolean()) {
                    return evaluate;
                }
                return callContext.evaluate((JsValue) arguments.get(1));
            default:
                return super.handleUnknown(functionName);
        }
    }

    public LogicalOperatorFunction() {
        this.names.add(Operator.AND);
        this.names.add(Operator.NOT);
        this.names.add(Operator.OR);
    }
}
