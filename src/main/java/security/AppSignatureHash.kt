/*
 * Builds a colon-joined string of Base64 SHA-1 digests, one for each signature in the app's own
 * package info.
 */
package security

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHash {
    @Suppress("PackageManagerGetSignatures")
    fun getSignatureHash(context: Context): String {
        val signatureHash = StringBuilder()
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures
            val sha1 = MessageDigest.getInstance("SHA1")
            for (i in signatures.indices) {
                val signature = signatures[i]
                // digest() resets the SHA-1 state, so each signature is hashed on its own; with
                // DEFAULT flags each Base64 string ends with a newline.
                sha1.update(signature.toByteArray())
                val signatureDigest = Base64.encodeToString(sha1.digest(), Base64.DEFAULT)
                signatureHash.append(signatureDigest)
                signatureHash.append(":")
            }
            // Drops the trailing colon; with no signatures the builder stays empty and nothing is
            // cut.
            val len = signatureHash.length
            if (len > 0) {
                signatureHash.setLength(len - 1)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package or a missing SHA-1 algorithm yields an empty string.
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
        return signatureHash.toString()
    }
}
