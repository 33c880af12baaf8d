/*
 * Runs five device checks in a fixed order and refreshes one optimization row after each: junk
 * size, ADB, developer options, Bluetooth and screen timeout. Every step waits delayDuration
 * before publishing, so with the 400 ms passed by OptimizeViewModel the rows change one by one at
 * least that far apart. All rows live in the shared list, are edited in place by index and are
 * pushed through updateItems each time.
 */
package app.compress

import android.bluetooth.BluetoothManager
import android.content.Context
import android.provider.Settings
import app.media.MediaType
import app.optimized.OptimizedModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class StatusItemsLoader(
    private val viewModel: OptimizeViewModel,
    private val delayDuration: Long,
    private val list: MutableList<OptimizedModel>
) {

    suspend fun load() {

        viewModel.getAllTrashUseCase.repo.loadMedia(MediaType.TRASH).also { trashItems ->
            delay(delayDuration)
            // The junk row's status stays false whatever the size; only its text changes, to the
            // formatted total of the trash item sizes.
            trashItems.sumOf { it.size }.also { size ->
                list[0] = OptimizeViewModel.replaceItem(
                    viewModel,
                    list,
                    0,
                    false,
                    viewModel.fileHelper.formatFileSize(size)
                )
            }

            // store the trash items in the state
            viewModel.stateFlow.update { oldState ->
                oldState.copy(trashItems = trashItems)
            }
            viewModel.updateItems(list)
        }


        // ADB Debugging check
        var adbEnabled = try {
            Settings.Secure.getInt(
                viewModel.optimizeHelper.context.contentResolver,
                Settings.Global.ADB_ENABLED
            ) == 1
        } catch (e: Settings.SettingNotFoundException) {
            // A missing setting counts as ADB being off.
            false
        }

        delay(delayDuration)
        // Status true means good, so the row is good only when ADB is off; the developer options
        // row below follows the same rule.
        list[1] = OptimizeViewModel.replaceItem(
            viewModel,
            list,
            1,
            !adbEnabled,
            viewModel.context.getString(R.string._status)
        )
        viewModel.updateItems(list)


        // Developer Option check
        var developReEnabled: Boolean = try {
            Settings.Secure.getInt(
                viewModel.optimizeHelper.context.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED
            ) == 1
        } catch (e: Settings.SettingNotFoundException) {
            false
        }

        delay(delayDuration)
        list[2] = OptimizeViewModel.replaceItem(
            viewModel,
            list,
            2,
            !developReEnabled,
            viewModel.context.getString(R.string._status)
        )
        viewModel.updateItems(list)


        // Bluetooth check
        val bluetoothManager =
            viewModel.optimizeHelper.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter
        // A device without a Bluetooth adapter is treated like one with Bluetooth off, which marks
        // the row good.
        var isBluetoothEnable = adapter != null && adapter.isEnabled

        delay(delayDuration)
        list[3] = OptimizeViewModel.replaceItem(
            viewModel,
            list,
            3,
            !isBluetoothEnable,
            viewModel.context.getString(R.string._status)
        )
        viewModel.updateItems(list)


        // Standby check
        var screenTimeoutSecond = try {
            // The timeout is stored in milliseconds and integer division truncates, so 15999 ms
            // gives 15; a missing setting gives 0.
            Settings.System.getInt(
                viewModel.optimizeHelper.context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT
            ) / 1000
        } catch (e: Settings.SettingNotFoundException) {
            0
        }

        delay(delayDuration)
        // The row is good at 15 seconds or less: 30000 ms gives 30 and a bad status, while the
        // fallback 0 counts as good.
        list[4] = OptimizeViewModel.replaceItem(
            viewModel,
            list,
            4,
            screenTimeoutSecond <= 15,
            viewModel.context.getString(R.string._standby)
        )
        viewModel.updateItems(list)
    }
}
