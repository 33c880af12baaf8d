/*
 * Empty ViewModel subclass with no state or behavior of its own.
 */
package app.appmanager;

import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {}
