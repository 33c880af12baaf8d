/*
 * An ImageList subclass that always hands null to ImageList's constructor.
 */
package app.optimized;

import app.media.ImageList;

public final class EmptyTextElement<T> extends ImageList<T> {
    public EmptyTextElement() {
        super(null);
    }
}
