package app.ui2

import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The folders under WhatsApp's Media folder, named as groupFilesByDirectory keys them (the path
 * below Media, with "Business" taken out, so WhatsApp Business folders land on the same entries).
 */
enum class WAFolderDataEnum(val folderName: String, val title: Int) {
    IMAGES("/WhatsApp Images", R.string.wa_received),
    IMAGES_SENT("/WhatsApp Images/Sent", R.string.wa_sent),
    VIDEOS("/WhatsApp Video", R.string.wa_received),
    VIDEOS_SENT("/WhatsApp Video/Sent", R.string.wa_sent),
    AUDIOS("/WhatsApp Audio", R.string.wa_received),
    AUDIOS_SENT("/WhatsApp Audio/Sent", R.string.wa_sent),
    DOCUMENTS("/WhatsApp Documents", R.string.wa_received),
    DOCUMENTS_SENT("/WhatsApp Documents/Sent", R.string.wa_sent),
    VOICE_NOTES("/WhatsApp Voice Notes", R.string.wa_received),
    GIFS("/WhatsApp Animated Gifs", R.string.wa_received),
    GIFS_SENT("/WhatsApp Animated Gifs/Sent", R.string.wa_sent),
    STICKERS("/WhatsApp Stickers", R.string.wa_received),
    STATUSES("/.Statuses", R.string.wa_received);

    companion object {
        /**
         * The folder a directory key belongs to: the longest folder name that is the key or a parent
         * of it, so "/WhatsApp Voice Notes/202401" is a voice note and "/WhatsApp Images/Sent" is
         * sent. Keys under no folder (profile photos, wallpapers) give null.
         */
        fun of(directory: String): WAFolderDataEnum? = entries
            .filter { directory == it.folderName || directory.startsWith(it.folderName + "/") }
            .maxByOrNull { it.folderName.length }
    }
}
