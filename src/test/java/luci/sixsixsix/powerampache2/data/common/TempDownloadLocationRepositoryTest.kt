/*
 * Robolectric test checking that a root URI saved through TempDownloadLocationRepository is
 * returned by getRootUri.
 */
package luci.sixsixsix.powerampache2.data.common

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TempDownloadLocationRepositoryTest {
    @Test
    fun savedRootUriIsReadBack() = with(TempDownloadLocationRepository) {
        context = RuntimeEnvironment.getApplication()
        // The unset state is checked first, so the later equality shows that the save worked
        // rather than reading a leftover value.
        assertNull(getRootUri())
        val uri = Uri.parse("content://a/tree/b")
        saveRootUri(context, uri)
        assertEquals(uri, getRootUri())
    }
}
