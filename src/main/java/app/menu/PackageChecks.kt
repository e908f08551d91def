package app.menu

import android.app.Activity
import android.content.pm.PackageManager

/**
 * True when the package manager knows [packageName].
 */
fun isAppInstalled(activity: Activity, packageName: String): Boolean = try {
    // Flags 0: only the lookup matters; an unknown package throws.
    activity.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
