/*
 * Holds typed references to the views of the fragment_info layout, so callers can skip repeated id
 * lookups. Either inflate overload parses the layout and passes its root to bind. bind finds each
 * required child by id and throws a NullPointerException naming the first one that is absent.
 * Otherwise it hands every child to the private constructor. All fields are final and set once, so
 * a binding stays tied to the single view tree it was built from.
 */
package com.mirefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mirefen.app.R;

/**
 * Exposes twelve public child views, all non-null, because bind refuses to build an instance when
 * any of them is missing.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton contact;

  @NonNull
  public final AppCompatTextView fragmentCopyright;

  @NonNull
  public final AppCompatTextView fragmentSubtitle;

  @NonNull
  public final AppCompatTextView fragmentTitle;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final SwitchMaterial preferenceAutostart;

  @NonNull
  public final AppCompatTextView preferenceAutostartTitle;

  @NonNull
  public final SwitchMaterial preferenceBackgroundPlayback;

  @NonNull
  public final AppCompatTextView preferenceBackgroundPlaybackTitle;

  @NonNull
  public final AppCompatTextView titleSettings;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton contact,
      @NonNull AppCompatTextView fragmentCopyright, @NonNull AppCompatTextView fragmentSubtitle,
      @NonNull AppCompatTextView fragmentTitle, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull SwitchMaterial preferenceAutostart,
      @NonNull AppCompatTextView preferenceAutostartTitle,
      @NonNull SwitchMaterial preferenceBackgroundPlayback,
      @NonNull AppCompatTextView preferenceBackgroundPlaybackTitle,
      @NonNull AppCompatTextView titleSettings, @NonNull View view) {
    this.rootView = rootView;
    this.contact = contact;
    this.fragmentCopyright = fragmentCopyright;
    this.fragmentSubtitle = fragmentSubtitle;
    this.fragmentTitle = fragmentTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.preferenceAutostart = preferenceAutostart;
    this.preferenceAutostartTitle = preferenceAutostartTitle;
    this.preferenceBackgroundPlayback = preferenceBackgroundPlayback;
    this.preferenceBackgroundPlaybackTitle = preferenceBackgroundPlaybackTitle;
    this.titleSettings = titleSettings;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it; attaching is
    // set to false so that inflate returns the layout root itself rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree that contains these ids, so it also works on a view inflated
   * elsewhere; the root must be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this block and skips the return, falling through to the throw; at that
    // point id still holds the id of the lookup that failed.
    missingId: {
      // Example: if contact is found but fragment_copyright is not, id is left as
      // R.id.fragment_copyright, and the exception names that view.
      id = R.id.contact;
      MaterialButton contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.fragment_copyright;
      AppCompatTextView fragmentCopyright = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCopyright == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle;
      AppCompatTextView fragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_title;
      AppCompatTextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.preference_autostart;
      SwitchMaterial preferenceAutostart = ViewBindings.findChildViewById(rootView, id);
      if (preferenceAutostart == null) {
        break missingId;
      }

      id = R.id.preference_autostart_title;
      AppCompatTextView preferenceAutostartTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceAutostartTitle == null) {
        break missingId;
      }

      id = R.id.preference_background_playback;
      SwitchMaterial preferenceBackgroundPlayback = ViewBindings.findChildViewById(rootView, id);
      if (preferenceBackgroundPlayback == null) {
        break missingId;
      }

      id = R.id.preference_background_playback_title;
      AppCompatTextView preferenceBackgroundPlaybackTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceBackgroundPlaybackTitle == null) {
        break missingId;
      }

      id = R.id.title_settings;
      AppCompatTextView titleSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleSettings == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what lets the constructor's
      // parameters be non-null.
      return new FragmentInfoBinding((ConstraintLayout) rootView, contact, fragmentCopyright,
          fragmentSubtitle, fragmentTitle, line1, line2, preferenceAutostart,
          preferenceAutostartTitle, preferenceBackgroundPlayback, preferenceBackgroundPlaybackTitle,
          titleSettings, view);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
