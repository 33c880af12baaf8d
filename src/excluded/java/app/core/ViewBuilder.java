/*
 * Chainable builder in which withOptions, withListener, reset and clear each return a ViewBuilder,
 * and build yields a Provider2.
 */
package app.core;

import app.listeners.ViewListener;
import app.store.ViewOptions;

public interface ViewBuilder {
    Provider2 build();

    ViewBuilder withOptions(ViewOptions options);

    ViewBuilder withListener(ViewListener listener);

    ViewBuilder reset();

    ViewBuilder clear();
}
