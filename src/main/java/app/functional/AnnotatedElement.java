/*
 * Exposes an element's annotations as a raw, untyped List.
 */
package app.functional;

import java.util.List;

public interface AnnotatedElement {
    List getAnnotations();
}
