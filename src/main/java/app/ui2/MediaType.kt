package app.ui2

import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The WhatsApp cleaner's categories, one grid card each; CategoryUtils.mediaTypesFor gives the
 * folders a category shows. The order follows the first commit's MediaTypeSwitchMap (app/pager2):
 * ordinals 0, 4, 5 and 6 open in the image preview, 1, 2 and 7 in the player, 3 through an app.
 */
enum class MediaType(val title: Int, val icon: Int) {
    IMAGES(R.string.wa_images, R.drawable.ic_wa_images),
    VIDEOS(R.string.wa_videos, R.drawable.ic_wa_videos),
    AUDIOS(R.string.wa_audios, R.drawable.ic_wa_audios),
    DOCUMENTS(R.string.wa_documents, R.drawable.ic_wa_documents),
    STATUSES(R.string.wa_statuses, R.drawable.ic_wa_statuses),
    GIFS(R.string.wa_gifs, R.drawable.ic_wa_gifs),
    STICKERS(R.string.wa_stickers, R.drawable.ic_wa_stickers),
    VOICE_NOTES(R.string.wa_voice_notes, R.drawable.ic_wa_voice_notes),
}
