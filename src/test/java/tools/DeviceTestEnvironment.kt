package tools

import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric's test environment, creating the manifest's content providers before the
 * Application, as Android does at process start. Robolectric 4.18 leaves them out unless told
 * (it makes one only when a ContentResolver first asks for it), so androidx.startup's
 * InitializationProvider would never start ProcessLifecycleOwner.
 */
class DeviceTestEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    init {
        setInstallContentProviders(true)
    }
}

/** Found by Robolectric's plugin lookup (META-INF/services), so every test runs in that environment. */
class DeviceTestEnvironmentSpec : AndroidSandbox.TestEnvironmentSpec(DeviceTestEnvironment::class.java)
