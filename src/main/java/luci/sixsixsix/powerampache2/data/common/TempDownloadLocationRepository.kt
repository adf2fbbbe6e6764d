/*
 * Stores a user-chosen storage root URI in private shared preferences, then creates folders and
 * writes files beneath it through SafFolderHelper. The context field must be assigned before any
 * call except saveRootUri, and a root must already be saved before getOrCreateFolder or writeFile,
 * because both force the stored URI non-null.
 */
package luci.sixsixsix.powerampache2.data.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri

import java.io.IOException

@SuppressLint("StaticFieldLeak")
object TempDownloadLocationRepository {
    lateinit var context: Context

    /**
     * Uses the passed context rather than the field, so a root can be saved before the field is
     * assigned.
     */
    fun saveRootUri(context: Context, uri: Uri) {
        val prefs = context.getSharedPreferences("download_temp_prefs", Context.MODE_PRIVATE)
        prefs.edit().putString("rootUri", uri.toString()).apply()
    }

    fun getRootUri(): Uri? {
        val prefs = context.getSharedPreferences(
            "download_temp_prefs",
            Context.MODE_PRIVATE,
        )
        // Null when no root has been saved yet.
        return prefs.getString("rootUri", null)?.let { Uri.parse(it) }
    }

    suspend fun getOrCreateFolder(fullPath: String): Uri {
        return SafFolderHelper.getOrCreatePath(
            context,
            getRootUri()!!,
            fullPath,
        ).uri
    }

    @Throws(IOException::class)
    suspend fun writeFile(
        fullPath: String,
        fileName: String,
        mimeType: String,
        bytes: ByteArray,
    ): Uri {
        // Creates any missing folders along fullPath before the write.
        val doc = SafFolderHelper.getOrCreatePath(
            context,
            getRootUri()!!,
            fullPath,
        )
        return SafFolderHelper.writeFile(
            context,
            doc,
            fileName,
            mimeType,
            bytes,
        )
    }
}
