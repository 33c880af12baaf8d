/*
 * Runs one of four suspendable actions chosen by kind, each casting input to the type that action
 * needs. Kind 0 removes migrated keys from SharedPreferences and deletes the preferences file once
 * nothing is left in it. Kind 1 delegates to an update coroutine, and kind 2 suspends until a
 * consent request's stored continuation is resumed. Any other kind runs a text classification. A
 * kind paired with the wrong input type fails with ClassCastException when invoked.
 */
package app.consent

import android.content.SharedPreferences
import app.classify.ClassificationRequest
import app.codec.TextConstants
import app.prefs.LegacyPrefsSource
import app.prefs.PrefsFiles
import app.state.LazyStateHolder
import app.tasks.TextClassificationTask
import app.ui.ConsentRequest
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MigrationContinuation(val input: Any?, val kind: Int) {
        suspend operator fun invoke(): Any? = when (kind) {
            0 -> {
                val source = input as LegacyPrefsSource
                val edit = (source.prefs.value as SharedPreferences).edit()
                val f = source.keys
                // A null key set removes every entry in the preferences, not just the migrated
                // ones.
                if (f == null) {
                    edit.clear()
                } else {
                    for (f3 in f) {
                        edit.remove(f3)
                    }
                }
                // commit reports its outcome synchronously; on false the IOException skips the
                // file deletion and the clearing of the key set below.
                if (!edit.commit()) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }
                if ((source.prefs.value as SharedPreferences).all.isEmpty()) {
                    val context = source.context
                    if (context != null) {
                        val f4 = source.name
                        if (f4 != null) {
                            PrefsFiles.delete(context, f4)
                        }
                    }
                }
                // Emptying the set means a repeated run removes nothing; it no longer falls back
                // to clearing everything.
                if (f != null) {
                    f.clear()
                }
                Unit
            }
            1 -> (input as UpdateDataCoroutine).invoke()
            2 -> {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val request = input as ConsentRequest
                    (request.transition.targetState as LazyStateHolder).value = true
                    // The coroutine stays suspended until whatever reads request.pending resumes
                    // it.
                    request.pending = continuation
                }
                Unit
            }
            else -> {
                val inferRequest = input as ClassificationRequest
                inferRequest.prepare()
                val resolved = ClassificationRequest.resolve(inferRequest)
                if (resolved != null) {
                    val (first, second) = resolved
                    val text = first as String
                    val range = (second as TextConstants).raw
                    val session = inferRequest.session
                    if (session != null) {
                        if (text.length != 0 && !TextConstants.isEmptyRange(range)) {
                            withContext(
                                session.context,
                                androidx.lifecycle.j0_2(session, TextClassificationTask(range, text, null, session), null),
                            )
                        }
                    }
                }
                // Set even when resolution, the session check or the empty text or range check
                // skips the task.
                inferRequest.finished = true
                Unit
            }
        }
    }
