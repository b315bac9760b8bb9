/*
 * Wraps the private SharedPreferences file named "CustomisedKey" with simple string and boolean
 * access. Reads fall back to defaults instead of failing. Writes use apply(), so memory changes at
 * once and the disk write happens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {

    public SharedPreferences preferences;
    public Context context;


    public PreferenceStore(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // MODE_PRIVATE limits the file to this app. The same name gives every instance the same
        // stored data.
        this.preferences = mContext.getSharedPreferences("CustomisedKey", Context.MODE_PRIVATE);
    }

    public final void clear() {
        SharedPreferences preferences = this.preferences;
        // Throws if preferences has been set to null, so clear cannot silently do nothing.
        Intrinsics.checkNotNull(preferences);
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreference!!.edit()");
        editor.clear().apply();
    }

    public final Boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key reads as true rather than false. The result is boxed to Boolean.
        return this.preferences != null ? preferences.getBoolean(key, true) : true;

    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key, or a null preferences object, reads as the empty string.
        return this.preferences != null ? preferences.getString(key, "") : "";
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences preferences = this.preferences;
        // Unlike putBoolean, a null preferences object throws here rather than skipping the write.
        Intrinsics.checkNotNull(preferences);
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreference!!.edit()");
        editor.putString(key, value);
        editor.apply();
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");

        // A null preferences object makes this a silent no-op.
        if (this.preferences != null) {
            Intrinsics.checkNotNull(preferences);
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "sharedPreference!!.edit()");
            editor.putBoolean(key, value);
            editor.apply();
        }

    }

}
