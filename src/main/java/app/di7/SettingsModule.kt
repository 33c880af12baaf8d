package app.di7

import android.net.ConnectivityManager
import app.di6.BillingRepository
import app.ui2.NetworkChecker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import premium.PremiumViewModel

/**
 * Billing and the paywall, settings and feedback. BillingRepository is made at start so it
 * connects and queries purchases before any screen or ad asks for premium.
 */
val settingsModule = module {
    single(createdAtStart = true) {
        BillingRepository(get()) { listener ->
            BillingClient.newBuilder(androidContext())
                .setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
    }
    single { NetworkChecker(androidContext().getSystemService(ConnectivityManager::class.java)!!, get()) }
    viewModel { PremiumViewModel(get(), get(), get()) }
}
