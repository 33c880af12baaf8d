/*
 * Injectable wrapper exposing a FileHelperHolder instance through its public property.
 */
package app.repository.holder

import app.coroutine3.FileHelperHolder
import javax.inject.Inject

class ReplaceFileHolder @Inject constructor(val replaceFileRepository: FileHelperHolder)
