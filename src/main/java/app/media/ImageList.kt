package app.media

/**
 * A loaded list in a screen state: TextElement holds the loaded data, EmptyTextElement and
 * EmptySpacerElement carry none and are told apart only by their class.
 */
abstract class ImageList<T>(val data: T? = null)
