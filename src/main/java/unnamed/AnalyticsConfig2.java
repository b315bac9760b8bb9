/*
 * Provides analytics configuration. Static getters read typed values from ConfigFlags on every
 * call, while instance methods cache derived results for one AnalyticsContext. isMainProcess
 * decides only once, using double-checked locking on a volatile Boolean, whether the current
 * process is the app's main process. getExcludedIds parses a comma-separated flag into integers
 * and reuses the parsed set until the flag's raw string changes.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsConfig2 {
    /**
     * Null until isMainProcess first resolves it; volatile so the unlocked first check sees the
     * value written inside the synchronized block.
     */
    public volatile Boolean processChecked;
    public Set<Integer> excludedIds;
    /**
     * Raw flag string that excludedIds was parsed from; if the flag returns a different string on
     * a later call, the set is parsed again.
     */
    public String lastExcludedIdsString;
    public final AnalyticsContext context;
    public AnalyticsConfig2(AnalyticsContext context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    public static boolean isFlagEnabled() {
        return ConfigFlags.ENABLED.get().booleanValue();
    }

    public static int getPrimaryIntSetting() {
        return ConfigFlags.PRIMARY_INT.get().intValue();
    }

    public static long getPrimaryLongSetting() {
        return ConfigFlags.PRIMARY_LONG.get().longValue();
    }

    public static long getSecondaryLongSetting() {
        return ConfigFlags.SECONDARY_LONG.get().longValue();
    }

    public static int getSecondaryIntSetting() {
        return ConfigFlags.SECONDARY_INT.get().intValue();
    }

    public static int getTertiaryIntSetting() {
        return ConfigFlags.TERTIARY_INT.get().intValue();
    }

    public static String getPrimaryStringSetting() {
        return ConfigFlags.PRIMARY_STRING.get();
    }

    public static String getSecondaryStringSetting() {
        return ConfigFlags.SECONDARY_STRING.get();
    }

    public static String getTertiaryStringSetting() {
        return ConfigFlags.TERTIARY_STRING.get();
    }


    public final boolean isMainProcess() {
        if (this.processChecked == null) {
            synchronized(this) {
                if (this.processChecked == null) {
                    ApplicationInfo applicationInfo = this.context.getContext().getApplicationInfo();
                    String runningProcessName = ProcessNames.currentProcessName();
                    // If ApplicationInfo is missing, processChecked stays null here and the
                    // fallbacks below decide; a null processName counts as not main, and app
                    // process "com.example" against running "com.example:remote" gives false.
                    if (applicationInfo != null) {
                        String processName = applicationInfo.processName;
                        this.processChecked = processName != null && processName.equals(runningProcessName);
                    }

                    // A false or still-undecided result is overridden to true when the running
                    // process has this fixed analytics process name.
                    if ((this.processChecked == null || !this.processChecked) && "com.google.android.gms.analytics".equals(runningProcessName)) {
                        this.processChecked = true;
                    }

                    // Only reached when ApplicationInfo was null and the running name didn't match
                    // the fixed name; the result defaults to true and the miss is logged.
                    if (this.processChecked == null) {
                        this.processChecked = true;
                        this.context.getLogger().log("My process not in the list of running processes");
                    }
                }
            }
        }

        return this.processChecked;
    }

    public final Set<Integer> getExcludedIds() {
        String idsString = ConfigFlags.EXCLUDED_IDS.get();
        Set idsSet;
        if(this.excludedIds == null || this.lastExcludedIdsString == null || !this.lastExcludedIdsString.equals(idsString)) {
            // Entries that fail Integer.parseInt are skipped and duplicates collapse, so "1,x,3,3"
            // yields {1, 3}.
            String[] keyStrings = TextUtils.split(idsString, ",");
            idsSet = new HashSet();
            String[] keys = keyStrings;
            int keyCount = keyStrings.length;

            for(int index = 0; index < keyCount; ++index) {
                String keyString = keys[index];

                try {
                    idsSet.add(Integer.parseInt(keyString));
                } catch (NumberFormatException e) {
                }
            }

            this.lastExcludedIdsString = idsString;
            this.excludedIds = idsSet;
        }

        return this.excludedIds;
    }
}
