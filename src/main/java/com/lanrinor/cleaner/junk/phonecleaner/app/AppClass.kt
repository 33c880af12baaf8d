package com.lanrinor.cleaner.junk.phonecleaner.app

import android.app.Application
import app.di7.startModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import app.junk.smartScanModule

/**
 * The program's start: builds the Koin graph the screens and ViewModels are resolved from.
 */
class AppClass : Application() {

    /** Set by the first process start; later starts are resumes. */
    var started = false

    override fun onCreate() {
        super.onCreate()
        // One process holds one Koin graph; a test runner may create the application again.
        GlobalContext.stopKoin()
        startKoin {
            androidContext(this@AppClass)
            modules(startModule, smartScanModule)
        }
    }
}
