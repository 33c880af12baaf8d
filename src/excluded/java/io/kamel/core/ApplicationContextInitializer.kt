/*
 * Stores the context it is given in AppContextHolder.applicationContext and returns that same
 * context, listing no other initializers as dependencies.
 */
package io.kamel.core

import Z1.ContextInitializer

import android.annotation.SuppressLint
import android.content.Context

import k2.AppContextHolder

public class ApplicationContextInitializer : ContextInitializer<Context> {

    @SuppressLint("StaticFieldLeak")
    override fun create(context: Context): Context {
        AppContextHolder.applicationContext =  context
        return context
    }

    override fun dependencies(): List<Class<out ContextInitializer<*>>> = emptyList()
}
