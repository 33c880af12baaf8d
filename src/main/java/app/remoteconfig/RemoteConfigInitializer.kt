/*
 * Starts Firebase for the given context, turns on analytics and crash reporting, then configures
 * Remote Config and reports through event whether the fetch activated new values.
 */
package app.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

object RemoteConfigInitializer {

    suspend fun initialize(
        context: Context,
        fetchInterval: Long,
        event: (String) -> Unit
    ) {
        // The default app must exist before the getInstance calls below, which rely on it.
        FirebaseApp.initializeApp(context)

        // Включаем Analytics
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)

        // Включаем Crashlytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Инициализация Remote Config
        FirebaseRemoteConfig.getInstance().apply {
            // Установка настроек
            setConfigSettingsAsync(
                com.google.firebase.remoteconfig.remoteConfigSettings {
                    minimumFetchIntervalInSeconds = fetchInterval
                }
            )

            // Значения по умолчанию из XML-ресурса
            setDefaultsAsync(2132082697)

            // Если config активен
            if (fetchAndActivate().await()) {
                event("config_updated")
            } else {
                event("config_skipped")
            }
        }
    }
}
