package prinonex

import app.naming.BusinessNameFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.MediaType
import app.billing.continuations.MediaQueryCoroutine

// Loads the BWhatsApp map from the repository on the IO dispatcher.
fun PrinoNexBundle.bwaMapLoader(): suspend CoroutineScope.() -> Any? = {
    val repo = bwaMapUseCase.prinoNexRepo as BusinessNameFormatter
    @Suppress("UNCHECKED_CAST")
    val query = MediaQueryCoroutine(MediaType.BWhatsApp, repo, null, 19) as suspend CoroutineScope.() -> Any?
    withContext(Dispatchers.IO, query)
}

// Loads the Whatsapp map from the repository on the IO dispatcher.
fun PrinoNexBundle.prinoNexLoader(): suspend CoroutineScope.() -> Any? = {
    val repo = prinoNexUseCase.prinoNexRepo as BusinessNameFormatter
    @Suppress("UNCHECKED_CAST")
    val query = MediaQueryCoroutine(MediaType.Whatsapp, repo, null, 19) as suspend CoroutineScope.() -> Any?
    withContext(Dispatchers.IO, query)
}
