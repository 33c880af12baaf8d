/*
 * Callback with success and failure hooks that take HashMaps, plus one hook receiving extras, a
 * Context and a View.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ResultCallback {
    void onSuccess(HashMap results);

    void onViewReady(HashMap extras, Context context, View view);

    void onFailure(HashMap errorInfo);
}
