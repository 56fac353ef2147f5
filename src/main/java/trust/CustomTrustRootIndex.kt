/*
 * Finds the trusted issuer certificate for a given certificate by reflectively invoking a supplied
 * lookup method on the trust manager.
 */
package trust

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.TrustRootIndex

/** A trust index that uses a method defined in X509 Trust Manager.  */
data class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        var result: X509Certificate? = null

        try {
            // The method gets the certificate as its only argument, and its result is cast to
            // TrustAnchor.
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            result = trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (ignored: InvocationTargetException) {
        }

        // Null when the invoked method threw, because that exception is caught and ignored.
        return result
    }
}
