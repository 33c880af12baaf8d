/*
 * An empty base class with a no-argument constructor and an int constructor that ignores its
 * argument.
 */
package app.range;

public class RangeBase {


    public RangeBase() {
    }

    public RangeBase(int i) {
    }

}
