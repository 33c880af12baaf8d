/*
 * Drives a Wi-Fi signal test through one MutableStateFlow of SignalStrengthState, exposed
 * read-only as state and changed only with copy-based updates. checkInternetAndStart checks Wi-Fi,
 * then stops a running test or launches one in viewModelScope, where useCase streams readings into
 * the state. finishTest cancels the job and moves the test to IDLE or FINISHED.
 */
package app.state

import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationRepository
import app.ui2.NetworkChecker
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignalTestViewModel(
    val internetController: NetworkChecker,
    val useCase: NotificationRepository,
) : ViewModel() {

    /**
     * buttonTextState stays 0 until init replaces it with the start_test string resource.
     */
    val mutableState =
        MutableStateFlow(
            SignalStrengthState(
                signalTestState = SignalTestState.IDLE,
                buttonTextState = 0,
                strength = "---",
                level = 0,
                progress = 0f,
                signalStrengthList = mutableListOf(),
                onPrepared = false,
                showFinalResult = false,
                showInternetDialog = false,
                isExit = false,
                showExitScreenDialog = false,
            )
        )
    val state = mutableState.asStateFlow()
    /**
     * Set on each start and never reset to null, so finishTest and onCleared test whether it is
     * active.
     */
    private var testJob: Job? = null

    init {
        mutableState.update {
            it.copy(
                buttonTextState = R.string.start_test
            )
        }
    }

    override fun onCleared() {
        testJob?.cancel()
    }

    fun setOnPrepared(onPrepared: Boolean) {
        mutableState.update { state ->
            state.copy(
                onPrepared = onPrepared
            )
        }
    }

    fun setShowFinalResult(showFinalResult: Boolean) {
        mutableState.update { state ->
            state.copy(
                showFinalResult = showFinalResult
            )
        }
    }

    /**
     * Changes showInternetDialog, the flag raised when there is no Wi-Fi; showExitScreenDialog is
     * left as it is.
     */
    fun setShowExitScreenDialog(showExitScreenDialog: Boolean) {
        mutableState.update { state ->
            state.copy(
                showInternetDialog = showExitScreenDialog
            )
        }
    }

    // true when the active network uses Wi-Fi; any failure counts as not connected
    private fun isWifiConnected(): Boolean {
        val connectivityManager = internetController.connectivityManager
        return try {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Wi-Fi is checked first, so without Wi-Fi even a running test is not stopped here; from
     * FINISHED nothing happens until finishTest(true) returns the test to IDLE.
     */
    fun checkInternetAndStart(checkInternet: Boolean) {
        if(!isWifiConnected()){
            setShowExitScreenDialog(true)
            return
        }
        if (state.value.signalTestState == SignalTestState.STARTED){
            finishTest(checkInternet)
            return
        }
        if(isWifiConnected() && state.value.signalTestState == SignalTestState.IDLE){
            // Readings are cleared before launch so a new run never shows the previous run's
            // values.
            mutableState.update {
                it.copy(
                    signalTestState = SignalTestState.STARTED,
                    buttonTextState = R.string.stop_test,
                    strength = "---",
                    level = 0,
                    progress = 0f,
                    signalStrengthList = mutableListOf(),
                )
            }
            // runs the signal test and publishes its progress
            testJob = viewModelScope.launch {
                // Each onResult replaces all four readings; finish ends the run as FINISHED with
                // its list kept.
                useCase.execute(
                    onResult = { strength, level, progress, strengthList ->
                        mutableState.update {
                            it.copy(
                                strength = strength,
                                level = level,
                                progress = progress,
                                signalStrengthList = strengthList,
                            )
                        }
                    },
                    finish = { finishTest(false) },
                )
            }
        }
    }

    /**
     * true discards the run and goes to IDLE with an empty list; false goes to FINISHED and keeps
     * the list, so readings like [3, 4, 2] remain shown.
     */
    fun finishTest(finishTest: Boolean) {
        testJob?.takeIf { it.isActive }?.cancel()

        mutableState.update {
            it.copy(
                signalTestState =
                    if (finishTest) SignalTestState.IDLE
                    else SignalTestState.FINISHED,
                buttonTextState =
                    R.string.start_test,
                strength = "---",
                level = 0,
                progress = 0f,
                signalStrengthList =
                    if (finishTest) mutableListOf()
                    else state.value.signalStrengthList,
            )
        }
    }
}
