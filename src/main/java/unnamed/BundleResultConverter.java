/*
 * Reads a Bundle from the given result reader, passing IOException.class to its read call, and
 * returns what BundleParser.parse builds from it with the held converter.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;

public final class BundleResultConverter implements Continuation2 {

  public final BundleParser converter;

  public BundleResultConverter(BundleParser converter) {
    this.converter = converter;
  }

  @Override
  public final Object continueWith(ResultReader bundleResultReader) throws IOException {
    return BundleParser.parse(converter, (Bundle) bundleResultReader.read(IOException.class));
  }
}
