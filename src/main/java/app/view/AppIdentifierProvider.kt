package app.view

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The application context, through which the device's identifiers (ANDROID_ID) are read.
 */
class AppIdentifierProvider @Inject constructor(@ApplicationContext val context: Context)
