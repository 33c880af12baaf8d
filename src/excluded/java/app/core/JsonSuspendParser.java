/*
 * Declares a continuation-based parser that takes an element from the Gson package.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface JsonSuspendParser {
    Object parseJson(com.google.gson.o_2 jsonElement, Continuation continuation);
}
