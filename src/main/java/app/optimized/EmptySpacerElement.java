/*
 * An ImageList whose constructor always passes null to ImageList.
 */
package app.optimized;

import app.media.ImageList;

public final class EmptySpacerElement<T> extends ImageList<T> {
    public EmptySpacerElement() {
        super(null);
    }
}
