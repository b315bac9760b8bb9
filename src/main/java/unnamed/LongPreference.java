/*
 * Lazily caches one long setting read from the holder's SharedPreferences. The first getValue
 * reads the stored value or the default, and later calls return the cached copy. setValue writes
 * through an apply() editor and updates the cache at once. It does not set loaded, so a getValue
 * after it still reads preferences, which apply has already updated in memory.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Handles caching a long preference in memory.
 */
public final class LongPreference {
  public final PrefsHolder prefsHolder;
  public final String key;
  public final long defaultValue;
  public boolean loaded;
  public long cached;

  public LongPreference(PrefsHolder prefsHolder, String key, long defaultValue) {
    this.prefsHolder = prefsHolder;
    vw1.f(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public long getValue() {
    if (!loaded) {
      loaded = true;
      cached = prefsHolder.getPreferences().getLong(key, defaultValue);
    }
    return cached;
  }

  public void setValue(long value) {
    SharedPreferences.Editor editor = prefsHolder.getPreferences().edit();
    editor.putLong(key, value);
    editor.apply();
    cached = value;
  }

}
