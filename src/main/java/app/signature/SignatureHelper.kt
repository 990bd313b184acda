/*
 * Fingerprints the app's own signing certificates by SHA-1 hashing each one and Base64-encoding
 * every digest into one colon-joined string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.NoSuchAlgorithmException

object SignatureHelper {
    /** Base64 SHA-1 digests of the app's signing certificates, joined by ':'; empty if they cannot be read. */
    @JvmStatic
    fun sha1Signatures(ctx: Context): String = try {
        @Suppress("DEPRECATION")
        val pi = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
        val sigs = pi.signatures
        val sb = StringBuilder()
        // Each digest() call resets the digester, so this one instance hashes every certificate
        // separately.
        val digester = java.security.MessageDigest.getInstance("SHA1")
        for (s in sigs) {
            digester.update(s.toByteArray())
            // Base64.DEFAULT wraps its output and ends it with a newline, so each entry carries a
            // line break before its ':' separator.
            sb.append(Base64.encodeToString(digester.digest(), Base64.DEFAULT)).append(":")
        }
        // Drops only the trailing ':', so two certificates give "A\n:B\n", and no certificates
        // leave the string empty.
        if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
        sb.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    } catch (e: NoSuchAlgorithmException) {
        ""
    }
}
