/*
 * Checks that the generated bindings find every view they name. When a required view is gone,
 * binding must fail with a NullPointerException whose message ends with that view's id name. Each
 * test inflates a layout, checks a few views, then removes one view and binds the remaining tree
 * again.
 */
package com.mirefen.app

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ContextThemeWrapper

import com.mirefen.app.databinding.FragmentInfoBinding
import com.mirefen.app.databinding.FragmentPlayerBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Inflates under the app theme, since the layouts' Material views, such as the Slider, need a
     * themed context to inflate.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App))

    @Test
    fun playerBindsEveryViewAndNamesAMissingOne() {
        val binding = FragmentPlayerBinding.inflate(inflater)
        assertNotNull(binding.center)
        assertNotNull(binding.mediaMetadata)
        assertNotNull(binding.mediaMetadataText)
        assertEquals(R.id.volume_slider, binding.volumeSlider.id)

        (binding.playPauseBtn.parent as ViewGroup).removeView(binding.playPauseBtn)
        val error = assertThrows(NullPointerException::class.java) { FragmentPlayerBinding.bind(binding.root) }
        assertTrue(error.message!!.endsWith("id/play_pause_btn"))
    }

    @Test
    fun infoBindsEveryViewAndNamesAMissingOne() {
        val binding = FragmentInfoBinding.inflate(inflater)
        assertEquals(R.id.preference_autostart, binding.preferenceAutostart.id)

        binding.line2.removeView(binding.preferenceBackgroundPlayback)
        val error = assertThrows(NullPointerException::class.java) { FragmentInfoBinding.bind(binding.root) }
        assertTrue(error.message!!.endsWith("id/preference_background_playback"))
    }
}
