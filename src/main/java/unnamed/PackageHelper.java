/*
 * Wraps a Context to answer permission, package and caller-identity questions. The lookup methods
 * pass straight through to Context or PackageManager, so NameNotFoundException and result codes
 * reach callers unchanged. The two identity checks choose their mechanism by platform version.
 */
package unnamed;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

public class PackageHelper {
    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Checks the Binder caller, or this process when no IPC call is in progress, and returns
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public int checkCallingPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Fetches the ApplicationInfo with flags 0 first, so an unknown package name throws
     * NameNotFoundException before any label is read.
     */
    public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A call from this app's own uid asks InstantApps about this context. Otherwise the answer is
     * false below Android O or when the calling uid has no package name.
     */
    public boolean isCallerInstantApp() {
        String nameForUid;
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }
        if (!PlatformVersion.isAtLeastO() || (nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid())) == null) {
            return false;
        }
        return context.getPackageManager().isInstantApp(nameForUid);
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, String expectedPackage) {
        // From KitKat on, AppOpsManager.checkPackage throws SecurityException when the package
        // does not belong to the uid, and that maps to false. A missing app ops service throws
        // NullPointerException, which is not caught.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                Object systemService = context.getSystemService("appops");
                if (systemService != null) {
                    ((AppOpsManager) systemService).checkPackage(uid, expectedPackage);
                    return true;
                }
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException unused) {
                return false;
            }
        }
        // Older releases scan the uid's packages; a null expected name or an unknown uid gives
        // false.
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
        if (expectedPackage != null && packagesForUid != null) {
            int i = 0;
            while (true) {
                if (i >= packagesForUid.length) {
                    break;
                } else if (expectedPackage.equals(packagesForUid[i])) {
                    return true;
                } else {
                    i++;
                }
            }
        }
        return false;
    }
}
