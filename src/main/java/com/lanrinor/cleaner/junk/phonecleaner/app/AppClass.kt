package com.lanrinor.cleaner.junk.phonecleaner.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import app.monetization.handler.ActivityHolder
import app.ui5.AppStartObserver
import app.appmanager.appManagerModule
import app.di.LazyHolder
import app.di3.IconCacheThree
import app.di7.startModule
import com.lanrinor.cleaner.junk.phonecleaner.app.utils.wm.NotificationWorkerFactory
import device.deviceModule
import com.lanrinor.cleaner.junk.phonecleaner.app.utils.wm.scheduleNotificationWorker
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import app.junk.smartScanModule
import app.items.whatsAppModule

/**
 * The program's start: builds the Koin graph the screens and ViewModels are resolved from.
 */
class AppClass : Application(), Configuration.Provider {

    /** Set by the first process start; later starts are resumes. */
    var started = false

    /** The activity in front, the one the app-open ad shows over. */
    val activityHolder = lazy { ActivityHolder() }

    override fun onCreate() {
        super.onCreate()
        // Firebase's own start-up provider makes the default app before any screen logs to it; the
        // stand-in has none, so it is made here.
        FirebaseApp.initializeApp(this)
        // One process holds one Koin graph; a test runner may create the application again.
        GlobalContext.stopKoin()
        startKoin {
            androidContext(this@AppClass)
            modules(startModule, IconCacheThree.icon, LazyHolder.lazyValue, deviceModule, appManagerModule, smartScanModule, whatsAppModule)
        }
        scheduleNotificationWorker(this)
        registerActivityLifecycleCallbacks(activityHolder.value)
        // The first start sets up; each later start of the process is a resume (app-open ad).
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStartObserver(this, 0))
    }

    /** WorkManager builds NotificationWorker through this factory, which hands it the NotificationHolder. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(NotificationWorkerFactory(get())).build()
}
