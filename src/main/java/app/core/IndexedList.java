/*
 * List that also declares RandomAccess and can produce another IndexedList from an int length.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess
{

    IndexedList slice(int length);
}
