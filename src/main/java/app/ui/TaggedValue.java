/*
 * Pairs an object value with an integer index in final fields.
 */
package app.ui;

public final class TaggedValue {
    public final int index;
    public final Object value;

    public TaggedValue(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
