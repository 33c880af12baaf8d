package app.coroutine3

import app.animation.FileManager

/**
 * Holds a single FileManager reference and adds no behaviour.
 */
class FileHelperHolder(val fileHelper: FileManager)
