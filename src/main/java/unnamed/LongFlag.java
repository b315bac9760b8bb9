/*
 * Flag whose stored text is parsed as a long, with the name and default value handed to the base
 * Flag.
 */
package unnamed;

import android.util.Log;

import javax.annotation.Nullable;

public final class LongFlag extends Flag {
   public LongFlag(FlagFactory factory, String name, Long defaultValue, boolean enabled) {
      super(factory, name, defaultValue, true, null);
   }

   @Override
   @Nullable
   public final Object parse(Object input) {
      try {
         // The input must be a String; text such as 42 gives 42L, while text that is not a long,
         // such as 4.2, is logged with the flag name and yields null.
         Long value = Long.parseLong((String)input);
         return value;
      } catch (NumberFormatException e) {
         String flagName = super.getName();
         Log.e("PhenotypeFlag", "Invalid long value for " + flagName + ": " + (String)input);
         return null;
      }
   }
}
