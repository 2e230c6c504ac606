/*
 * Indexes CA certificates by subject name so that findIssuer can fetch the candidates matching a
 * certificate's issuer name and return the first one whose key verifies its signature.
 */
package certs

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * A simple [IssuerFinder] implementation that finds issuer certificates by their
 * subjects and return them if the given certificate is issued by them.
 */
class CaCertStore(vararg caCerts: X509Certificate) : IssuerFinder {
    val issuersByPrincipal: Map<X500Principal, Set<X509Certificate>>

    init {
        // Certificates with the same subject are grouped into one set, so every key published
        // under that CA name gets tried.
        val tmp = linkedMapOf<X500Principal, MutableSet<X509Certificate>>()

        for (caCert in caCerts) {
            val subject = caCert.subjectX500Principal
            val set = tmp.getOrPut(subject, { mutableSetOf() })
            set.add(caCert)
        }

        issuersByPrincipal = tmp
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val candidates = issuersByPrincipal[issuer] ?: return null
        for (candidate in candidates) {
            try {
                // verify throws when the signature does not check under this key, and the loop
                // then moves on to the next candidate.
                cert.verify(candidate.publicKey)
                return candidate
            } catch (e: Exception) {
                //ignore
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        // The grouped maps are compared, so two stores built from the same certificates in a
        // different order are equal.
        return other === this
                || other is CaCertStore && other.issuersByPrincipal == this.issuersByPrincipal
    }

    override fun hashCode() = issuersByPrincipal.hashCode()
}
