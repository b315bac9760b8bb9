/*
 * Loads drawables first through AppCompat's loader, which handles vector resources, then falls
 * back to the framework ResourcesCompat loader. A shared flag turns the AppCompat path off for
 * every later call once its classes prove missing. getDrawable uses one context in both roles.
 * getDrawableWithFallback passes no theme, so the fallback context's theme applies.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceDrawableLoader {
    /**
     * Volatile so that when one thread disables the compat path, other threads see the change.
     */
    public static volatile boolean vectorCompatEnabled = true;


    public static Drawable getDrawable(Context target, int id, Resources.Theme themeDelegate) {
        // Target and fallback are the same context here, so their package names always match and
        // an IllegalStateException from the compat loader is rethrown.
        return loadDrawable(target, target, id, themeDelegate);

    }

    public static Drawable getDrawableWithFallback(Context target, Context fallbackTarget, int id) {
        return loadDrawable(target, fallbackTarget, id, null);
    }

    public static Drawable loadDrawable(Context target, Context fallbackTarget,
            int id, Resources.Theme themeDelegate) {

        try {
            if (vectorCompatEnabled) {
                return getVectorDrawable(fallbackTarget, id, themeDelegate);
            }
        } catch (NoClassDefFoundError e) {
            // Stop using the compat loader for all later calls.
            vectorCompatEnabled = false;
        } catch (IllegalStateException e) {
            // Rethrow only when both contexts share a package; otherwise load through the
            // fallback context.
            if (target.getPackageName().equals(fallbackTarget.getPackageName())) {
                throw e;
            } else {
                return ContextCompat.getDrawable(fallbackTarget, id);
            }
        } catch (Resources.NotFoundException e) {
            // Fall through to the framework loader below.
        }
        // An explicit theme wins; otherwise the fallback context's own theme is used for the
        // framework load.
        Resources.Theme theme = themeDelegate == null ? fallbackTarget.getTheme() : themeDelegate;
        return getFrameworkDrawable(fallbackTarget, id, theme);
    }

    public static Drawable getFrameworkDrawable(Context context, int id,
                                                 Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    public static Drawable getVectorDrawable(Context context, int id,
                                              Resources.Theme theme) {
        // Wrapping the context makes AppCompat resolve theme attributes against the given theme; a
        // null theme keeps the context's own.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, id);
    }
}
