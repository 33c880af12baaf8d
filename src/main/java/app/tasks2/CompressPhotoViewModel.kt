package app.tasks2

import app.compress.CompressImageState
import app.compress.CompressViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import app.device.ContextHolder
import app.animation.FileManager

class CompressPhotoViewModel(
    private val fileHelper: FileManager,
    getStringHelper: ContextHolder,
    private val commonCompressorImageUseCase: CompressViewModel
) : ViewModel() {
    /**
     * Derived from the compressor's uiState inside viewModelScope, so collection ends when this
     * ViewModel is cleared.
     */
    val state = commonCompressorImageUseCase.uiState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CompressImageState()
    )

    val mutableState = MutableStateFlow(CompressPhotoState())

    /**
     * The compressor object is injected and outlives this ViewModel. Its state is put back to a
     * default CompressImageState, repeating while compareAndSet returns false.
     */
    override fun onCleared() {
        val stateFlow = commonCompressorImageUseCase.stateFlow
        // Reset the shared compressor state
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, CompressImageState()))
    }
}
