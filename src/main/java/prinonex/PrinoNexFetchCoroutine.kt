package prinonex

import app.naming.BusinessNameFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.MediaType
import app.naming.groupFilesByDirectory

// Loads the BWhatsApp map from the repository on the IO dispatcher.
fun PrinoNexBundle.bwaMapLoader(): suspend CoroutineScope.() -> Any? = {
    val repo = bwaMapUseCase.prinoNexRepo as BusinessNameFormatter
    @Suppress("UNCHECKED_CAST")
    val query: suspend CoroutineScope.() -> Any? = { groupFilesByDirectory(MediaType.WHATSAPP_VIDEOS, repo) }
    withContext(Dispatchers.IO, query)
}

// Loads the Whatsapp map from the repository on the IO dispatcher.
fun PrinoNexBundle.prinoNexLoader(): suspend CoroutineScope.() -> Any? = {
    val repo = prinoNexUseCase.prinoNexRepo as BusinessNameFormatter
    @Suppress("UNCHECKED_CAST")
    val query: suspend CoroutineScope.() -> Any? = { groupFilesByDirectory(MediaType.WHATSAPP_IMAGES, repo) }
    withContext(Dispatchers.IO, query)
}
