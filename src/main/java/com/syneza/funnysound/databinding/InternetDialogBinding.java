/*
 * Binds the internet_dialog layout, holding its RelativeLayout root and six children: two
 * ImageViews, a CardView and three TextViews. Callers inflate it with or without a parent, and
 * inflate passes the tree to bind. bind checks img_cross, img_sound, inst_button, tv_allow,
 * tv_no_of_sounds and tv_sound_name in that order. A holder is returned only when all six resolve;
 * otherwise bind throws naming the first missing id.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class InternetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgSound;

  /**
   * Held as a CardView, so the inst_button element must be a CardView or subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView instButton;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvNoOfSounds;

  @NonNull
  public final TextView tvSoundName;

  private InternetDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCross,
      @NonNull ImageView imgSound, @NonNull CardView instButton, @NonNull TextView tvAllow,
      @NonNull TextView tvNoOfSounds, @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.imgSound = imgSound;
    this.instButton = instButton;
    this.tvAllow = tvAllow;
    this.tvNoOfSounds = tvNoOfSounds;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root carries no container layout params and is not
    // attached anywhere until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break out of the labeled block it names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.inst_button;
      CardView instButton = ViewBindings.findChildViewById(rootView, id);
      if (instButton == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_no_of_sounds;
      TextView tvNoOfSounds = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfSounds == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      return new InternetDialogBinding((RelativeLayout) rootView, imgCross, imgSound, instButton,
          tvAllow, tvNoOfSounds, tvSoundName);
    }
    // For example, a layout without tv_allow leaves id at R.id.tv_allow, and the message ends with
    // that id's full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
