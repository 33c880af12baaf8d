/*
 * Returns the CoroutineDispatcher produced by UnityAdsModule.ioDispatcher on each invoke, with no
 * registry lookup.
 */
package com.unity3d.services.core.di

import tc.D_2 as CoroutineDispatcher

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda4(private val `moduleInstance`: UnityAdsModule) : Function0<CoroutineDispatcher> {
    override fun invoke(): CoroutineDispatcher = moduleInstance.ioDispatcher()
}
