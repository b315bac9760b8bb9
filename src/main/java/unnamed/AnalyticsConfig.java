/*
 * Gathers app settings from a Context, an optional ConfigParams and a timestamp. When params is
 * null, only the context and timestamp are set and enabled keeps its default. Otherwise each
 * listed params field is assigned to the matching field here, and remoteConfig keeps the params
 * object itself.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AnalyticsConfig {
   /**
    * Starts true and stays true when params is null; otherwise it takes params.enabled.
    */
   public boolean enabled;
   public String appId;
   public String appInstanceId;
   public final Context context;
   public String appVersionName;
   public String gmpAppId;
   public long firstOpenTimestamp;
   public final Long timestamp;
   public ConfigParams remoteConfig;
   /**
    * Stays null when params or its extras is null; if extras exist but lack the key, it reads
    * true.
    */
   public Boolean dataCollectionDefaultEnabled;

   public AnalyticsConfig(Context context, ConfigParams params, Long timestamp) {
      this.enabled = true;
      Guards.checkNotNull(context);
      // Keeps the application context rather than the one passed in; the second check rejects a
      // null application context.
      context = context.getApplicationContext();
      Guards.checkNotNull(context);
      this.context = context;
      this.timestamp = timestamp;
      if (params != null) {
         this.remoteConfig = params;
         this.appId = params.appId;
         this.appInstanceId = params.appInstanceId;
         this.gmpAppId = params.gmpAppId;
         this.enabled = params.enabled;
         this.firstOpenTimestamp = params.firstOpenTimestamp;
         this.appVersionName = params.appVersionName;
         Bundle extras = params.extras;
         if (extras != null) {
            this.dataCollectionDefaultEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
         }
      }

   }
}
