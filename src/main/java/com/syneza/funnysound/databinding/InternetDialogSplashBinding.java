/*
 * Binds the internet_dialog_splash layout, holding its RelativeLayout root and five children: an
 * ImageView, a CardView and three TextViews. It carries the same views as the internet_dialog
 * holder except img_cross. img_cross is neither a field nor looked up here, so a layout lacking it
 * still binds. inflate hands the tree to bind, which resolves the five ids in order and throws on
 * the first one missing.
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

public final class InternetDialogSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final CardView instButton;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvNoOfSounds;

  @NonNull
  public final TextView tvSoundName;

  private InternetDialogSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSound, @NonNull CardView instButton, @NonNull TextView tvAllow,
      @NonNull TextView tvNoOfSounds, @NonNull TextView tvSoundName) {
    this.rootView = rootView;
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
  public static InternetDialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetDialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // while still returning the root itself. The explicit addView then attaches it, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.internet_dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetDialogSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_sound;
      // Only descendants of rootView are searched. If the root is not a ViewGroup, every lookup
      // returns null, so bind throws naming img_sound.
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

      // The cast to RelativeLayout throws ClassCastException if the bound tree's root is another
      // type.
      return new InternetDialogSplashBinding((RelativeLayout) rootView, imgSound, instButton,
          tvAllow, tvNoOfSounds, tvSoundName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
