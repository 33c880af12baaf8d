package app.items

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.StorageStateHolder
import app.animation.FileManager
import app.compress.FlagStore
import app.compress.ProgressViewModel
import app.optimized.EmptyTextElement
import app.optimized.TextElement
import app.whatsapp.ui.WhatsAppScreenState
import cleaner.CleanerPreferences
import usecase.BatteryInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permissions.PermissionState
import prinonex.PrinoNexBundle

class WhatsAppCleanerViewModel(
    private val getPreviewUseCase: StorageStateHolder,
    private val mainWAORBWAUseCase: PrinoNexBundle,
    private val deviceStorageInfoUseCase: BatteryInfoUseCase,
    private val taskCleanerUseCase: ProgressViewModel,
    private val fileHelper: FileManager,
    private val prefHelper: CleanerPreferences,
    private val ratingShowUseCase: FlagStore
) : ViewModel() {

    private val state = MutableStateFlow(
        WhatsAppScreenState(
            null, false, null, EmptyTextElement(), EmptyTextElement(), null, false, 0, false, false
        )
    )
    val uiState = state.asStateFlow()

    fun setSelectedIndex(index: Int) {
        state.update {
            // The index is stored in showProgress, so callers change that field.
            it.copy(showProgress = index)
        }
    }

    init {
        viewModelScope.launch {

        }
        // Stores the creation time in epoch milliseconds under "WHATSAPP_CLEANER", once per view
        // model instance, which survives configuration changes.
        prefHelper.saveLong("WHATSAPP_CLEANER", System.currentTimeMillis())
    }

    fun updatePermission(permission: PermissionState) {
        state.update { it.copy(isPermission = permission) }
    }

    fun openFile(
        context: Context, path: String, uri: Uri, mimeType: String, callback: () -> Unit
    ) {
        // The file is opened by uri and mimeType alone; path is not passed on.
        fileHelper.openFile(context, uri, mimeType, callback)
    }

    fun setProcessing(it: Boolean) {
        // The flag drives showDeleteConfirmationDialog.
        state.update { current ->
            current.copy(showDeleteConfirmationDialog = it)
        }
    }

    fun setShowRationale(value: Boolean) {
        state.update {
            it.copy(showRationale = value)
        }
    }

    fun setDialogVisible(visibles: Boolean) {
        state.update {
            it.copy(showRatingDialog = visibles)
        }
    }

    fun setWaGroups(waGroupList: ArrayList<Any>) {
        state.update { s ->
            s.copy(
                temp = TextElement(waGroupList)
            )
        }
    }

}
