/*
 * Holds what an app-state monitor is built from: a service context, a config loader, a session
 * tracker and a session registry, all fixed in the constructor. It also holds a static PerfLogger
 * and a listener map.
 */
package app.monitor;

import androidx.fragment.app.z0_2;

import app.config.ConfigLoader;
import app.service.ServiceContext;
import app.session2.PerfLogger;

import java.util.WeakHashMap;

public final class AppStateMonitor extends z0_2 {
    public static final PerfLogger logger = PerfLogger.getInstance();
    /**
     * Weak keys let an entry drop once its key is otherwise unreachable, so being in this map does
     * not keep a listener alive.
     */
    public final WeakHashMap listeners = new WeakHashMap<>();
    public final ServiceContext firebaseApp;
    public final ConfigLoader configResolver;
    public final SessionTracker tracker;
    public final SessionRegistry sessionRegistry;

    public AppStateMonitor(ServiceContext serviceContext, ConfigLoader configLoader, SessionTracker sessionTracker, SessionRegistry sessionRegistry) {
        this.firebaseApp = serviceContext;
        this.configResolver = configLoader;
        this.tracker = sessionTracker;
        this.sessionRegistry = sessionRegistry;
    }
}
