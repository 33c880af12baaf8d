package app.optimized;

import elements.ImageList;

public final class TextElement extends ImageList {
    public TextElement(Object data) {
        // Unlike the two empty elements, this passes the caller's data and 6, not 7.
        super(data, 6);
    }
}
