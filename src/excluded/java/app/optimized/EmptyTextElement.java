package app.optimized;

import elements.ImageList;

public final class EmptyTextElement extends ImageList {
    public EmptyTextElement() {
        // Built exactly like EmptySpacerElement; only the class type tells them apart.
        super(null, 7);
    }
}
