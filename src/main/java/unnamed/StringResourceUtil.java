/*
 * Looks up string resources by name at runtime. resolvePackageName returns the package that owns
 * the string id in ResourceAnchor. If that id cannot be resolved, it falls back to the context's
 * own package name. getStringResource returns null when the name is not a string resource in the
 * given package.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class StringResourceUtil {
    public static String resolvePackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(ResourceAnchor.stringId);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    public static final String getStringResource(String name, Resources resources, String packageName) {
        // getIdentifier returns 0 when no string with this name exists in the package.
        int identifier = resources.getIdentifier(name, "string", packageName);
        String value = null;
        if (identifier == 0) {
            return null;
        }
        try {
            // If the id exists but reading it throws NotFoundException, the method still returns
            // null.
            value = resources.getString(identifier);
        } catch (Resources.NotFoundException e) {
        }
        return value;
    }
}
