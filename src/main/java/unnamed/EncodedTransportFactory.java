/*
 * Factory that builds event transports only for the payload encodings in the set given at
 * construction, sharing one transport backend and one transformer backend across every transport
 * it creates.
 */
package unnamed;

import java.util.Set;

public final class EncodedTransportFactory implements TransportFactoryContract {
   public final Set<PayloadEncoding> encodings;
   public final TransportBackend transport;
   public final TransformerBackend transformer;

   public EncodedTransportFactory(Set<PayloadEncoding> encodings, TransportBackend transport, TransformerBackend transformer) {
      this.encodings = encodings;
      this.transport = transport;
      this.transformer = transformer;
   }

   @Override
   public <T> EventTransport<T> create(String name, Class<T> type, PayloadEncoding encoding, PayloadTransformer<T, byte[]> transformer) {
      // An encoding outside the set raises IllegalArgumentException listing the supported
      // encodings instead of returning a transport.
      if (this.encodings.contains(encoding)) {
         // The caller's per-type transformer is passed alongside the factory's shared transformer
         // backend.
         return new EventTransportImpl<>(this.transport, name, encoding, transformer, this.transformer);
      } else {
         String message = String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.encodings);
         throw new IllegalArgumentException(message);
      }
   }
}
