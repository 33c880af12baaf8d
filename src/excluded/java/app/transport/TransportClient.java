/*
 * Implements TransportScheduler by holding the executor, request factory, ad listener, event
 * sender and event receiver passed to its constructor. Its shared static logger is named after
 * TransportEngine, not this class, so its messages appear under that name.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.ads.AdListener;

import app.receiver.EventReceiver;

import app.requests.RequestFactory;

import app.runtime.TransportEngine;

import app.sender.EventSender;

public final class TransportClient implements TransportScheduler {
    public static final Logger logger = Logger.getLogger(TransportEngine.class.getName());
    public final Executor executor;
    public final RequestFactory requestFactory;
    public final AdListener connector;
    public final EventSender sender;
    public final EventReceiver receiver;

    public TransportClient(Executor executor, RequestFactory requestFactory, AdListener connector, EventSender sender, EventReceiver receiver) {
        this.executor = executor;
        this.requestFactory = requestFactory;
        this.connector = connector;
        this.sender = sender;
        this.receiver = receiver;
    }
}
