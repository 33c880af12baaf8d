/*
 * Pairs a registry class with a map from string keys to native view factories.
 */
package app.nativeads

import kotlin.reflect.KClass

data class NativeRegistryModel(
    val registryClass: KClass<*>,
    val registryMap: Map<String, NativeViewFactory>
)
