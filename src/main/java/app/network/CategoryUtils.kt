package app.network

import app.ui2.MediaType
import app.ui2.WAFolderDataEnum

object CategoryUtils {
    /**
     * The folders of a category: received first, sent second, the detail screen's two tabs. A
     * category with one folder has no tabs.
     */
    @JvmStatic
    fun mediaTypesFor(category: MediaType): List<WAFolderDataEnum> = when (category) {
        MediaType.IMAGES -> listOf(WAFolderDataEnum.IMAGES, WAFolderDataEnum.IMAGES_SENT)
        MediaType.VIDEOS -> listOf(WAFolderDataEnum.VIDEOS, WAFolderDataEnum.VIDEOS_SENT)
        MediaType.AUDIOS -> listOf(WAFolderDataEnum.AUDIOS, WAFolderDataEnum.AUDIOS_SENT)
        MediaType.DOCUMENTS -> listOf(WAFolderDataEnum.DOCUMENTS, WAFolderDataEnum.DOCUMENTS_SENT)
        MediaType.VOICE_NOTES -> listOf(WAFolderDataEnum.VOICE_NOTES)
        MediaType.GIFS -> listOf(WAFolderDataEnum.GIFS, WAFolderDataEnum.GIFS_SENT)
        MediaType.STICKERS -> listOf(WAFolderDataEnum.STICKERS)
        MediaType.STATUSES -> listOf(WAFolderDataEnum.STATUSES)
    }
}
