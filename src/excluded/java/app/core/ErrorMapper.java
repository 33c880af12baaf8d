/*
 * Routes a failure to one of three w82 service overloads, picked by kind. Kind 0 takes a
 * RequestFailure, kind 1 an UnknownHostException, and any other kind a SocketException. An input
 * of the wrong type throws ClassCastException.
 */
package app.core;

import ads_mobile_sdk.w82;

import java.net.SocketException;
import java.net.UnknownHostException;

public final class ErrorMapper implements kf.g_2 {
    public final int kind;
    public final w82 service;

    public ErrorMapper(w82 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override // kf.g_2
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.service.a((RequestFailure) obj);
            case 1:
                return this.service.a((UnknownHostException) obj);
            default:
                return this.service.a((SocketException) obj);
        }
    }
}
