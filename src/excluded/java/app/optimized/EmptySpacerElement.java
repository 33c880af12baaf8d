package app.optimized;

import elements.ImageList;

public final class EmptySpacerElement extends ImageList {
    public EmptySpacerElement() {
        // Built exactly like EmptyTextElement, so only an instanceof check can distinguish them.
        super(null, 7);
    }
}
