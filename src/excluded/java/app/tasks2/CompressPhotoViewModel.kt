package app.tasks2

import app.compress.CompressImageState
import app.compress.CompressViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cv.r0_2
import cv.u0_2

import app.animation.ContextHolder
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
    val state = r0_2.s(
        commonCompressorImageUseCase.uiState,
        viewModelScope,
        u0_2.a,
        CompressImageState()
    )

    val mutableState = r0_2.c(CompressPhotoState())

    /**
     * The compressor object is injected and outlives this ViewModel. Its state is put back to a
     * default CompressImageState, repeating while i(current, …) returns false.
     */
    override fun onCleared() {
        val stateFlow = commonCompressorImageUseCase.stateFlow
        // Reset the shared compressor state
        do {
            val current = stateFlow.value
        } while (!stateFlow.i(current, CompressImageState()))
    }
}
