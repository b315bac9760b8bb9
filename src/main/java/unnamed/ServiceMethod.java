/*
 * Builds the handler for one service interface method: request annotations are parsed first, then
 * the generic return type must hold no type variable or wildcard and must not be void, and
 * HttpServiceMethod creates the object whose invoke later runs with the call's arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public abstract class ServiceMethod<T> {
  @Nullable
  public abstract T invoke(Object[] args);

  public static <T> ServiceMethod<T> parseAnnotations(ServiceScope scope, Method method) {
    RequestFactory requestFactory = RequestFactory.parseAnnotations(scope, method);

    Type returnType = method.getGenericReturnType();
    if (MethodUtils.hasUnresolvableType(returnType)) {
      throw MethodUtils.methodError(method,
          "Method return type must not include a type variable or wildcard: %s", returnType);
    }
    if (returnType == void.class) {
      throw MethodUtils.methodError(method, "Service methods cannot return void.");
    }

    return HttpServiceMethod.parseAnnotations(scope, method, requestFactory);
  }
}
