/*
 * A config source: a suspending load call and three boxed settings, each of which may be null.
 */
package ads.flow;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface ConfigSource {

    Object load(Continuation continuation);

    Duration getTimeout();

    Boolean isEnabled();

    Double getThreshold();
}
