package com.lanrinor.cleaner.junk.phonecleaner.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui2.AppLogger
import app.ui5.MainContentLambda
import cleaner.ActionKind
import cleaner.ActionSource
import cleaner.CleanerPreferences
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.KoinAndroidContext

/**
 * The single activity; its content is the app's nav host (MainContentLambda → MainNavHost).
 */
class MainActivity : ComponentActivity() {
    val logger = inject<AppLogger>()
    val cleanerPreferences = inject<CleanerPreferences>()

    /** Where a notification opened the app from, read from the "fromNavigate" extra. */
    var fromNavigate: ActionSource? = null

    /** The notice a notification carried, read from the "notifyNotice" extra. */
    var notifyNotice: ActionKind? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // KoinAndroidContext hands the screens this process's Koin graph.
        setContent { KoinAndroidContext { MainContentLambda(this, 0).invoke() } }
    }
}
