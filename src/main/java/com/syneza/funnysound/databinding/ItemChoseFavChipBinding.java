/*
 * Binds the item_chose_fav_chip layout, holding its RelativeLayout root twice, once as the root
 * and once as consMain, plus an ImageView and a TextView. inflate passes the new tree to bind.
 * bind takes consMain straight from the root, then looks up img_sound and titleTextView, throwing
 * on the first one missing.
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

public final class ItemChoseFavChipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object that getRoot() returns, so changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout consMain;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final TextView titleTextView;

  private ItemChoseFavChipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout consMain, @NonNull ImageView imgSound,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.consMain = consMain;
    this.imgSound = imgSound;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoseFavChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoseFavChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chose_fav_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoseFavChipBinding bind(@NonNull View rootView) {
    // The root layout itself is the consMain view.
    RelativeLayout consMain = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemChoseFavChipBinding((RelativeLayout) rootView, consMain, imgSound,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
