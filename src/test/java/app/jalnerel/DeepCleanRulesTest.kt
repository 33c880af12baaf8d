/*
 * Feeds runSelmeVio a fixed set of media items through an in-memory GalleryRepository. It checks
 * which groups come out, in what order, and which content-duplicate sets are reported. Items given
 * text are written into a temporary folder so their content can be compared. The MediaLoader gets
 * the runBlocking scope, and runSelmeVio runs inside coroutineScope, which waits for its child
 * coroutines before the assertions run.
 */
package app.jalnerel

import androidx.test.core.app.ApplicationProvider
import app.cleaner.deep.runSelmeVio
import app.cleanup.MediaCleanupManager
import app.coroutine2.MediaLoader
import app.media.MediaItem
import app.media.MediaType
import app.monetization.ContextHolder
import app.repository.GalleryRepository
import app.ui2.CleanCategory
import cleaner.CleanerPreferences
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The scan's grouping rules: similar photos (within 5 minutes of a group's first, close size and
 * dimensions), duplicates by content, screenshots by name or folder, large from 10 MiB.
 */
@RunWith(RobolectricTestRunner::class)
class DeepCleanRulesTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /**
     * The size is the text length when bytes is given, so "same" gives 4; otherwise it is the size
     * argument and no file is written.
     */
    private fun item(name: String, type: MediaType, bytes: String? = null, size: Long = 0) =
        File(folder.root, name).let { f ->
            if (bytes != null) { f.parentFile!!.mkdirs(); f.writeText(bytes) }
            MediaItem(itemName = f.name, itemPath = f.path, size = bytes?.length?.toLong() ?: size, mediaType = type)
        }

    /** A photo of 400 × 300 taken [minute] minutes in; same-length texts give close sizes. */
    private fun photo(name: String, text: String, minute: Int) =
        item(name, MediaType.IMAGES, text).copy(width = 400, height = 300, dateAdded = minute * 60_000L)

    @Test
    fun groupsByContentNameFolderAndSize() = runBlocking {
        // p1 at minute 0 leads the group. p2 at minute 4 is within the 5-minute window, and p3 at
        // minute 6 is outside it even though it is only 2 minutes after p2.
        val media = mapOf(
            MediaType.IMAGES to listOf(
                // p1 and p2 are similar; p3 is 6 minutes after p1, which leads the group
                photo("p1.jpg", "photo-one", 0), photo("p2.jpg", "photo-two", 4), photo("p3.jpg", "photo-six", 6),
                item("a.jpg", MediaType.IMAGES, "same"), item("b.jpg", MediaType.IMAGES, "same"),
                item("c.jpg", MediaType.IMAGES, "diff"), item("Screenshot_1.png", MediaType.IMAGES, "shot"),
                item("Screenshots/x.png", MediaType.IMAGES, "x"), item("big.jpg", MediaType.IMAGES, size = 10L * 1024 * 1024),
                item("almost.jpg", MediaType.IMAGES, size = 10L * 1024 * 1024 - 1),
            ),
            MediaType.DOCUMENTS to listOf(item("d1.pdf", MediaType.DOCUMENTS, "doc1"), item("d2.pdf", MediaType.DOCUMENTS, "doc2")),
            MediaType.AUDIOS to listOf(item("s1.mp3", MediaType.AUDIOS, "song"), item("s2.mp3", MediaType.AUDIOS, "song")),
        )
        // Answers each type from the map, and an empty list for any type without an entry.
        val repo = object : GalleryRepository {
            override suspend fun loadMedia(mediaType: MediaType) = media[mediaType].orEmpty()
        }
        val manager = MediaCleanupManager(MediaLoader(repo, this, CleanerPreferences(app)), ContextHolder(app))
        // Destructures a pair of values: the display groups, then the content-duplicate sets.
        val (groups, duplicates) = coroutineScope { runSelmeVio(manager, this) }

        val byCategory = groups.associate { g -> g.category to g.mediaItems.map { it.itemName }.sorted() }
        // Group order: similar photos, screenshots, duplicate files, large files.
        assertEquals(listOf(CleanCategory.DUPLICATE_PHOTOS, CleanCategory.SCREEN_SHORTS, CleanCategory.DUPLICATE_FILES, CleanCategory.LARGE_FILES), groups.map { it.category })
        // "photo-one" and "photo-two" are both 9 characters, so their sizes match exactly.
        assertEquals(listOf("p1.jpg", "p2.jpg"), byCategory[CleanCategory.DUPLICATE_PHOTOS])
        // Screenshot_1.png is matched by its name and x.png by its Screenshots folder.
        assertEquals(listOf("Screenshot_1.png", "x.png"), byCategory[CleanCategory.SCREEN_SHORTS])
        // The d1 and d2 documents differ in content and are absent; the audio pair counts like the
        // images.
        assertEquals(listOf("a.jpg", "b.jpg", "p1.jpg", "p2.jpg", "s1.mp3", "s2.mp3"), byCategory[CleanCategory.DUPLICATE_FILES])
        // almost.jpg is one byte under 10 MiB and stays out, so the threshold includes exactly 10
        // MiB.
        assertEquals(listOf("big.jpg"), byCategory[CleanCategory.LARGE_FILES])
        // The sets come in order: the similar pair first, then the image pair, then the audio
        // pair.
        assertEquals(listOf(listOf("p1.jpg", "p2.jpg"), listOf("a.jpg", "b.jpg"), listOf("s1.mp3", "s2.mp3")), duplicates.map { g -> g.map { it.itemName } })
    }
}
