/*
 * Binds the item_trending layout to an image, two text views and the root RelativeLayout, which
 * also appears as relMain. It has the same shape as ItemFavouriteBinding without the favourite
 * icon. inflate builds the tree and defers to bind, which resolves each child by id. bind returns
 * an immutable holder only when all children exist and otherwise throws a NullPointerException
 * naming the missing one.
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

public final class ItemTrendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSound;

  /**
   * Alias of the root view: getRoot() and relMain are the same object.
   */
  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final TextView tvNoOfSounds;

  @NonNull
  public final TextView tvSoundName;

  private ItemTrendingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSound,
      @NonNull RelativeLayout relMain, @NonNull TextView tvNoOfSounds,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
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
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper layout params while false postpones attaching to the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // On a break, id names the lookup that failed; with img_sound present and tv_no_of_sounds
    // absent, the exception names tv_no_of_sounds.
    missingId: {
      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      // The root is not reachable by findChildViewById, which searches only descendants, so it is
      // cast; a non-RelativeLayout root throws ClassCastException here, after img_sound was found.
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

      return new ItemTrendingBinding((RelativeLayout) rootView, imgSound, relMain, tvNoOfSounds,
          tvSoundName);
    }
    // Reached only by a break; getResourceName makes the numeric id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
