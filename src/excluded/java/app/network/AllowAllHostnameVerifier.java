/*
 * Conscrypt hostname check that ignores the certificate array and returns whatever
 * HttpsURLConnection's default hostname verifier decides for the hostname and session.
 */
package app.network;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class AllowAllHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * The class holds no state, so one shared instance serves all callers.
     */
    public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();

    @Override
    public boolean verify(X509Certificate[] certificates, String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
