/*
 * Writes one string under a key in a private SharedPreferences file named by pref. apply() updates
 * memory at once and writes to disk in the background.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {

    @SuppressLint({"CommitPrefEdits"})
    public static void putStringPreference(Context context, String pref, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(pref, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

}
