/*
 * Returns the CoroutineDispatcher from UnityAdsModule.defaultDispatcher each time invoke runs,
 * with no registry lookup.
 */
package com.unity3d.services.core.di

import tc.D_2 as CoroutineDispatcher

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda3(private val `moduleInstance`: UnityAdsModule) : Function0<CoroutineDispatcher> {
    override fun invoke(): CoroutineDispatcher = moduleInstance.defaultDispatcher()
}
