/*
 * Runs SmartScanViewModel with real repositories over files created in Robolectric's external
 * storage. useCase builds a fresh view model that works on an IO scope. The test seeds
 * runSmartScan with the category list already in state, then reads the filled categories back from
 * state. It changes the selection through setScanningList, and scanTraversal then deletes whatever
 * is still selected. The expected lists are compared by position, so the category order in state
 * is part of what is checked.
 */
package app.gallery.scan

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.analytics4.GalleryHolder
import app.animation.FileManager
import app.monetization.ContextHolder
import app.optimized.TextElement
import app.sorting.AdCacheRepoImpl
import app.sorting.ApkRepoImpl
import app.sorting.EmptyFolderImpl
import app.sorting.FileStoreRepo
import app.sorting.MediaStoreRepo
import app.sorting.TrashImagesRepo
import cleaner.CleanerPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartScanTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val root = Environment.getExternalStorageDirectory()

    /**
     * Creates the parent folders and writes the given number of zero bytes; that length is what
     * the size assertions add up.
     */
    private fun file(path: String, bytes: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    private fun useCase(): SmartScanViewModel {
        // One FileManager is shared by every repository and by the view model.
        val fm = FileManager(context)
        return SmartScanViewModel(
            ContextHolder(context), fm,
            GalleryHolder(ApkRepoImpl(context, CleanerPreferences(context), fm)),
            ResidualUseCase(FileStoreRepo(context, fm)),
            AdJunkUseCase(AdCacheRepoImpl(context, fm)),
            EmptyFolderUseCase(EmptyFolderImpl(context, fm)),
            TrashUseCase(MediaStoreRepo(context, fm)),
            TrashImagesUseCase(TrashImagesRepo(context, fm)),
            CoroutineScope(Dispatchers.IO)
        )
    }

    @Test
    fun scanFindsEachCategorySelectsAllAndDeletesOnlySelected() = runBlocking {
        val apk = file("Download/game.apk", 100)
        val residual = file("Android/data/com.old.app/files/crash.log", 200)
        val ad = file("Android/data/com.ads.sdk/cache/banner.bin", 300)
        // A directory rather than a file, so its expected selected size below is 0.
        val empty = File(root, "Movies/Empty").apply { mkdirs() }
        // Both .trashed- files, the document and the image, end up together in the last category.
        val trash = file("Documents/.trashed-1700000000-note.pdf", 400)
        val trashImage = file("Pictures/.trashed-1700000000-photo.jpg", 500)
        // An ordinary photo that no category should claim, so it has to survive the clean.
        val kept = file("Pictures/photo.jpg", 600)

        val scan = useCase()
        // data!! assumes the initial category list is already present before any scan has run.
        scan.runSmartScan(scan.state.value.smartScanningList.data!!.toMutableList(), 0L, 0L)

        val categories = scan.state.value.smartScanningList.data!!
        val paths = categories.map { c -> c.items.data!!.map { it.itemPath }.toSet() }
        // Five categories in order: apk, residual, ad cache, empty folder and trash, with both
        // trashed files in the fifth.
        assertEquals(
            listOf(setOf(apk.path), setOf(residual.path), setOf(ad.path), setOf(empty.path), setOf(trash.path, trashImage.path)),
            paths
        )
        assertTrue(categories.all { it.isAllSelected && it.items.data!!.all { item -> item.isSelected } })
        // Trash adds up 400 + 500 = 900, and the empty folder contributes 0.
        assertEquals(listOf(100L, 200L, 300L, 0L, 900L), categories.map { it.itemSelectedSize })
        // Six items: one in each of the first four categories plus two in trash.
        assertEquals(6, scan.state.value.scannedCount)

        // Residual files are left unselected; the rest is cleaned
        val list = categories.toMutableList()
        // Items, selected size and the all-selected flag are reset together, so the residual entry
        // reads as fully unselected.
        list[1] = list[1].copy(items = TextElement(list[1].items.data!!.map { it.copy(isSelected = false) }), itemSelectedSize = 0, isAllSelected = false)
        scan.setScanningList(list)
        // Deletes according to the list set just above, not the scan's original selection.
        scan.scanTraversal()

        assertFalse(apk.exists() || ad.exists() || empty.exists() || trash.exists() || trashImage.exists())
        // residual survives because it was deselected; kept survives because no category found it.
        assertTrue(residual.exists() && kept.exists())
    }
}
