/*
 * Checks a purchase's JSON against its Base64 signature with SHA1withRSA. The RSA public key comes
 * from PUBLIC_KEY, decoded from Base64 as an X.509 key spec. The JSON is hashed as UTF-8 bytes.
 * Any failure, from a bad key to malformed Base64, is rethrown as BillingException, so false means
 * only a signature that was read but does not match.
 */
package unnamed

import android.util.Base64
import dallelia.thermometer.billing.BillingException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Verifies a purchase's receipt against the app's Play public key.
 */
object PurchaseInstrument {
    /** The app's Play licence public key (Base64); it is not part of these files. */
    private const val PUBLIC_KEY = ""

    @JvmStatic
    @Throws(BillingException::class)
    fun verifyReceipt(json: String, signature: String): Boolean {
        try {
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            verifier.update(json.toByteArray())
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            throw BillingException(e)
        }
    }
}
