/*
 * Creates nested folders and writes byte files through the Storage Access Framework under a
 * granted tree URI. getOrCreatePath reuses or creates one directory per path segment, and the
 * folder it returns is the parent that writeFile expects.
 */
package luci.sixsixsix.powerampache2.data.common

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

object SafFolderHelper {
    fun getOrCreatePath(context: Context, rootUri: Uri, fullPath: String): DocumentFile {
        var dir = DocumentFile.fromTreeUri(context, rootUri)!!
        // Empty segments are dropped, so "a//b/" resolves the same as "a/b".
        for (name in fullPath.split("/").filter { it.isNotEmpty() }) {
            dir = dir.findFile(name) ?: dir.createDirectory(name)!!
        }
        return dir
    }

    fun writeFile(
        context: Context,
        doc: DocumentFile,
        fileName: String,
        mimeType: String,
        bytes: ByteArray,
    ): Uri {
        val uri = doc.createFile(mimeType, fileName)!!.uri
        context.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
        return uri
    }
}
