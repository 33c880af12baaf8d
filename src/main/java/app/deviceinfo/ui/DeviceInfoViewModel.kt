/*
 * Holds two states: the use case's state, collected eagerly into a StateFlow in the view model's
 * scope, and a separate mutable screen state that init fills with Build.MODEL and a version name
 * derived from Build.VERSION.SDK_INT.
 */
package app.deviceinfo.ui

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compress.UCStateDeviceInfoDetail
import app.util.MediaStoreUris
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeviceInfoViewModel @Inject constructor(
    val deviceInfoDetailUseCase: app.compress.DeviceInfoViewModel
) : ViewModel() {

    val mutableState = MutableStateFlow(StateDeviceInfoScreen(null, null, 0, false))
    val state: StateFlow<UCStateDeviceInfoDetail>

    init {
        // Collection starts at construction, and until the use case emits, readers see a default
        // UCStateDeviceInfoDetail.
        state = deviceInfoDetailUseCase.state.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UCStateDeviceInfoDetail()
        )
        // The initial value is false, so this branch always runs at construction and marks
        // progress done.
        if (!mutableState.value.isProgressDone) {
            viewModelScope.launch {
                mutableState.update {
                    it.copy(
                        isProgressDone = true,
                    )
                }
            }
        }
        mutableState.update {
            it.copy(
                phoneModel = Build.MODEL,
            )
        }
        val versionName = MediaStoreUris.versionName(Build.VERSION.SDK_INT)
        mutableState.update {
            it.copy(
                phoneVersion = versionName,
            )
        }
    }


}
