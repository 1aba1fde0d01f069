/*
 * Shows two switches bound to the autostart and background playback settings. Each switch starts
 * from the saved value and writes straight back on every toggle. MainActivity reads these settings
 * on launch and on stop.
 */
package com.mirefen.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mirefen.app.Preferences
import com.mirefen.app.databinding.FragmentInfoBinding

/**
 * The info screen: autostart and background playback settings
 */
class InfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInfoBinding.inflate(inflater, container, false)
        val preferences = Preferences(requireContext())
        // Each switch is checked before its listener is attached, so loading the saved value does
        // not write it back.
        binding.preferenceAutostart.isChecked = preferences.isAutoStartEnabled
        binding.preferenceAutostart.setOnCheckedChangeListener { _, checked ->
            preferences.isAutoStartEnabled = checked
        }
        binding.preferenceBackgroundPlayback.isChecked = preferences.isBackgroundPlaybackEnabled
        binding.preferenceBackgroundPlayback.setOnCheckedChangeListener { _, checked ->
            preferences.isBackgroundPlaybackEnabled = checked
        }
        return binding.root
    }
}
