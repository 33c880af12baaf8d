package app.optimized;

import app.media.ImageList;

public final class TextElement<T> extends ImageList<T> {
    public TextElement(T data) {
        // Unlike the two empty elements, this passes the caller's data.
        super(data);
    }
}
