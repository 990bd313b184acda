/*
 * Builds Graph API POST requests to me/staging_resources that upload an image under the "file"
 * parameter, tagged as image/png. A file Uri with a path goes to the file variant, which opens a
 * read-only descriptor. A content Uri is wrapped directly. Any other Uri throws FacebookException.
 * The requests are only built here, not executed.
 */
package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

object StagingRequests {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        val path = imageUri.path
        // A file Uri with a null path falls through and then throws below, since it is not a
        // content Uri.
        if (Utility.isFileUri(imageUri) && path != null) {
            return createFileStagingRequest(accessToken, File(path), callback)
        }
        if (!Utility.isContentUri(imageUri)) {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        val resource = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
        val parameters = Bundle(1).apply {
            putParcelable("file", resource)
        }
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFileStagingRequest(accessToken: AccessToken?, file: File?, callback: GraphRequest.Callback?): GraphRequest {
        // Throws FileNotFoundException when the file cannot be opened, before any request is
        // built.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1).apply {
            putParcelable("file", resource)
        }
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
