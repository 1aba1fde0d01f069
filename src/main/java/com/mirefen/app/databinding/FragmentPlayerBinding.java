/*
 * Holds typed references to the views of the fragment_player layout: playback, like and dislike,
 * quality, timer, visualizer and volume controls. inflate parses the layout and passes its root to
 * bind. bind looks up each child by id and fails fast with a NullPointerException naming the first
 * required view that is absent. Three views are looked up without that check and can be null, so
 * code that uses them must test them first. All fields are set once in the private constructor.
 */
package com.mirefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.mirefen.app.R;
import com.mirefen.app.ui.controls.BarVisualizer;

/**
 * Twenty public child fields; only center, mediaMetadata and mediaMetadataText may be null, and
 * the rest are guaranteed present by bind.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind keeps whatever the lookup returns, without rejecting a missing view.
   */
  @Nullable
  public final Guideline center;

  @NonNull
  public final AppCompatImageButton channelSelect;

  @NonNull
  public final AppCompatImageButton dislikeBtn;

  @NonNull
  public final AppCompatTextView dislikeCount;

  @NonNull
  public final AppCompatImageButton likeBtn;

  @NonNull
  public final AppCompatTextView likeCount;

  /**
   * Like mediaMetadataText below, this may be null, and its absence does not stop the binding from
   * being built.
   */
  @Nullable
  public final AppCompatTextView mediaMetadata;

  @Nullable
  public final AppCompatTextView mediaMetadataText;

  @NonNull
  public final AppCompatImageButton playPauseBtn;

  @NonNull
  public final CircularProgressBar playPauseProgress;

  @NonNull
  public final MaterialButton qualityBtn;

  @NonNull
  public final ShapeableImageView radioImage;

  @NonNull
  public final AppCompatTextView radioLink;

  @NonNull
  public final AppCompatTextView radioTitle;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final LinearLayout timerGroup;

  @NonNull
  public final BarVisualizer visualizer;

  @NonNull
  public final AppCompatImageView volumeDown;

  @NonNull
  public final Slider volumeSlider;

  @NonNull
  public final AppCompatImageView volumeUp;

  /**
   * Private so that instances come only from bind, whose checks back up the non-null annotations
   * on the required parameters.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline center,
      @NonNull AppCompatImageButton channelSelect, @NonNull AppCompatImageButton dislikeBtn,
      @NonNull AppCompatTextView dislikeCount, @NonNull AppCompatImageButton likeBtn,
      @NonNull AppCompatTextView likeCount, @Nullable AppCompatTextView mediaMetadata,
      @Nullable AppCompatTextView mediaMetadataText, @NonNull AppCompatImageButton playPauseBtn,
      @NonNull CircularProgressBar playPauseProgress, @NonNull MaterialButton qualityBtn,
      @NonNull ShapeableImageView radioImage, @NonNull AppCompatTextView radioLink,
      @NonNull AppCompatTextView radioTitle, @NonNull AppCompatTextView timer,
      @NonNull LinearLayout timerGroup, @NonNull BarVisualizer visualizer,
      @NonNull AppCompatImageView volumeDown, @NonNull Slider volumeSlider,
      @NonNull AppCompatImageView volumeUp) {
    this.rootView = rootView;
    this.center = center;
    this.channelSelect = channelSelect;
    this.dislikeBtn = dislikeBtn;
    this.dislikeCount = dislikeCount;
    this.likeBtn = likeBtn;
    this.likeCount = likeCount;
    this.mediaMetadata = mediaMetadata;
    this.mediaMetadataText = mediaMetadataText;
    this.playPauseBtn = playPauseBtn;
    this.playPauseProgress = playPauseProgress;
    this.qualityBtn = qualityBtn;
    this.radioImage = radioImage;
    this.radioLink = radioLink;
    this.radioTitle = radioTitle;
    this.timer = timer;
    this.timerGroup = timerGroup;
    this.visualizer = visualizer;
    this.volumeDown = volumeDown;
    this.volumeSlider = volumeSlider;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * caller must attach the returned root.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; passing false makes inflate return the layout
    // root, which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree that carries these ids; the root must be a ConstraintLayout, or the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    // center, mediaMetadata and mediaMetadataText are optional and may be null.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still set to the
    // id of the failed lookup.
    missingId: {
      // The lookup uses R.id.center directly and does not assign id, so an optional view can never
      // be the one named in the error message.
      Guideline center = ViewBindings.findChildViewById(rootView, R.id.center);

      // Example: if channel_select is present but dislike_btn is not, the break under dislike_btn
      // leaves id as R.id.dislike_btn, and that name is reported.
      id = R.id.channel_select;
      AppCompatImageButton channelSelect = ViewBindings.findChildViewById(rootView, id);
      if (channelSelect == null) {
        break missingId;
      }

      id = R.id.dislike_btn;
      AppCompatImageButton dislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dislikeBtn == null) {
        break missingId;
      }

      id = R.id.dislike_count;
      AppCompatTextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.like_btn;
      AppCompatImageButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_count;
      AppCompatTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      // Optional lookups run in the middle of the required ones; the null result they may give is
      // kept and has no effect on the control flow.
      AppCompatTextView mediaMetadata = ViewBindings.findChildViewById(rootView, R.id.media_metadata);

      AppCompatTextView mediaMetadataText = ViewBindings.findChildViewById(rootView, R.id.mediaMetadataText);

      id = R.id.play_pause_btn;
      AppCompatImageButton playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.play_pause_progress;
      CircularProgressBar playPauseProgress = ViewBindings.findChildViewById(rootView, id);
      if (playPauseProgress == null) {
        break missingId;
      }

      id = R.id.quality_btn;
      MaterialButton qualityBtn = ViewBindings.findChildViewById(rootView, id);
      if (qualityBtn == null) {
        break missingId;
      }

      id = R.id.radio_image;
      ShapeableImageView radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radio_link;
      AppCompatTextView radioLink = ViewBindings.findChildViewById(rootView, id);
      if (radioLink == null) {
        break missingId;
      }

      id = R.id.radio_title;
      AppCompatTextView radioTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_group;
      LinearLayout timerGroup = ViewBindings.findChildViewById(rootView, id);
      if (timerGroup == null) {
        break missingId;
      }

      id = R.id.visualizer;
      BarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      id = R.id.volume_down;
      AppCompatImageView volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_slider;
      Slider volumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (volumeSlider == null) {
        break missingId;
      }

      id = R.id.volume_up;
      AppCompatImageView volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the three optional references are
      // passed through as they are, possibly null.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, center, channelSelect,
          dislikeBtn, dislikeCount, likeBtn, likeCount, mediaMetadata, mediaMetadataText,
          playPauseBtn, playPauseProgress, qualityBtn, radioImage, radioLink, radioTitle, timer,
          timerGroup, visualizer, volumeDown, volumeSlider, volumeUp);
    }
    // getResourceName converts the numeric id into a "package:id/name" string, so the message
    // identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
