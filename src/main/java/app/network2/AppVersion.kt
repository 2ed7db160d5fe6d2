package app.network2

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The installed app's version code, sent with every request as `HTTP-APP-VERSION`. */
class AppVersion @Inject constructor(@ApplicationContext private val context: Context) {

    fun getVersionCode(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
