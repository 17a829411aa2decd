/*
 * Binds the views of the item_favourite layout to typed fields so callers reach them without
 * repeating id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves each required child by id and builds the immutable holder, and it can also be
 * called directly on a tree inflated elsewhere. A missing child stops it with a
 * NullPointerException that names the resource. The constructor is private and bind calls it only
 * after every lookup succeeded, so any instance has all five fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class ItemFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFvrt;

  @NonNull
  public final ImageView imgSound;

  /**
   * Same object as the root view; bind obtains it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final TextView tvNoOfSounds;

  @NonNull
  public final TextView tvSoundName;

  private ItemFavouriteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFvrt,
      @NonNull ImageView imgSound, @NonNull RelativeLayout relMain,
      @NonNull TextView tvNoOfSounds, @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.imgFvrt = imgFvrt;
    this.imgSound = imgSound;
    this.relMain = relMain;
    this.tvNoOfSounds = tvNoOfSounds;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false leaves
    // attaching to the step below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view;
    // with img_fvrt found and img_sound absent, the exception names img_sound.
    missingId: {
      id = R.id.img_fvrt;
      ImageView imgFvrt = ViewBindings.findChildViewById(rootView, id);
      if (imgFvrt == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by a cast; a
      // root that is not a RelativeLayout throws ClassCastException here, after img_fvrt and
      // img_sound were already found.
      RelativeLayout relMain = (RelativeLayout) rootView;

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

      return new ItemFavouriteBinding((RelativeLayout) rootView, imgFvrt, imgSound, relMain,
          tvNoOfSounds, tvSoundName);
    }
    // Reached only through a break; getResourceName turns the id into package:type/entry text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
