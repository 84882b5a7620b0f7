/*
 * Indexes certificates by subject name so the issuer of a given certificate can be found. The
 * constructor groups the certificates under their subject principal in insertion order.
 * findByIssuerAndSignature takes the group whose subject equals the certificate's issuer and
 * returns the first member whose public key verifies its signature. equals and hashCode depend
 * only on that map.
 */
package tordeMex;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerCertificateStore implements okhttp3.internal.tls.TrustRootIndex {

  private final Map<X500Principal, Set<X509Certificate>> certificatesBySubject;

  public IssuerCertificateStore(X509Certificate... certificates) {
    this.certificatesBySubject = new LinkedHashMap<X500Principal, Set<X509Certificate>>();

    for (final X509Certificate certificate : certificates) {
      final X500Principal subject = certificate.getSubjectX500Principal();
      Set<X509Certificate> inner = this.certificatesBySubject.get(subject);

      // A set per subject drops a certificate equal to one already added.
      if (inner == null) {
        inner = new LinkedHashSet<X509Certificate>(1);
        this.certificatesBySubject.put(subject, inner);
      }

      inner.add(certificate);
    }
  }

  @Override
  public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
    // A matching name alone is not enough, since several certificates can share a subject; verify
    // throws on a wrong key, which moves on to the next candidate, and null means none matched.
    final X500Principal issuer = certificate.getIssuerX500Principal();
    final Set<X509Certificate> inner = this.certificatesBySubject.get(issuer);

    if (inner == null) {
      return null;
    }

    for (final X509Certificate candidate : inner) {
      final PublicKey key = candidate.getPublicKey();

      try {
        certificate.verify(key);
        return candidate;
      } catch (final Exception ignored) {
      }
    }

    return null;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }

    return o instanceof IssuerCertificateStore
        && ((IssuerCertificateStore) o).certificatesBySubject.equals(
            this.certificatesBySubject);
  }

  @Override
  public int hashCode() {
    return this.certificatesBySubject.hashCode();
  }
}
