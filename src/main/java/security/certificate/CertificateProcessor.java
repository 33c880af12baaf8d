package security.certificate;

import java.security.cert.X509Certificate;

/**
 * Having one abstract method, this interface can be implemented with a lambda.
 */
public interface CertificateProcessor{
	/** Takes a certificate and returns the certificate that results from processing it. */
	public X509Certificate processCertificate(X509Certificate cert);
}
