/*
 * Builds each request by copying the stored CallContext and putting the given value into that copy
 * under the stored name.
 */
package unnamed;

public final class RequestBuilderFactory implements RequestFactory2 {
   public final CallContext builder;
   public final String name;

   public RequestBuilderFactory(CallContext builder, String name) {
      this.builder = builder;
      this.name = name;
   }

   @Override
   public final CallContext createRequest(JsValue value) {
      CallContext request = this.builder.copy();
      request.put(this.name, value);
      return request;
   }
}
