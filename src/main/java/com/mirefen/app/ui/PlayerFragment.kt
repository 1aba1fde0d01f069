/*
 * Wires the play/pause button to MediaService actions and the volume slider to the saved default
 * volume. The button keeps its own on/off state in isSelected and starts unselected on each new
 * view, whatever the service is doing. The slider writes every change to Preferences, which
 * MediaService reads on the next play request.
 */
package com.mirefen.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.slider.Slider
import com.mirefen.app.Constants.Actions
import com.mirefen.app.Preferences
import com.mirefen.app.databinding.FragmentPlayerBinding
import com.mirefen.app.service.MediaService

/**
 * The player screen: play/pause and the saved volume
 */
class PlayerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPlayerBinding.inflate(inflater, container, false)
        val preferences = Preferences(requireContext())
        // Selected while playing: the button then shows pause, and a press stops playback.
        binding.playPauseBtn.setOnClickListener { button ->
            button.isSelected = !button.isSelected
            MediaService.send(button.context, if (button.isSelected) Actions.PLAY_WHEN_READY else Actions.FORCE_STOP)
        }
        // The saved value is set before the listener is added, so showing it does not save it
        // again; 0.8 set on the slider is stored as 0.8.
        binding.volumeSlider.value = preferences.defaultVolume
        binding.volumeSlider.addOnChangeListener(Slider.OnChangeListener { _, value, _ ->
            preferences.defaultVolume = value
        })
        return binding.root
    }
}
