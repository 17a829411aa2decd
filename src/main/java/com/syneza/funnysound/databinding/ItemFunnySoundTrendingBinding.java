/*
 * Binds the item_funny_sound_trending layout to typed fields: an image, two nested RelativeLayouts
 * and two text views. Either inflate overload ends in bind, which also accepts a root inflated
 * elsewhere. bind looks up all five ids in order and returns a holder only when each view exists.
 * Otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * public, so callers read the views directly and cannot swap them.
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

public final class ItemFunnySoundTrendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root; the assignment to ImageView requires the view with this id to be
   * an ImageView or a subclass.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layerCard;

  @NonNull
  public final RelativeLayout outerCard;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextViewNumber;

  private ItemFunnySoundTrendingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout layerCard,
      @NonNull RelativeLayout outerCard, @NonNull TextView titleTextView,
      @NonNull TextView titleTextViewNumber) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layerCard = layerCard;
    this.outerCard = outerCard;
    this.titleTextView = titleTextView;
    this.titleTextViewNumber = titleTextViewNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunnySoundTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunnySoundTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the explicit addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_funny_sound_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunnySoundTrendingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each id is stored before its search, so leaving the block carries the failing id to the
    // message; with imageView found and layer_card absent, the message names layer_card.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layer_card;
      RelativeLayout layerCard = ViewBindings.findChildViewById(rootView, id);
      if (layerCard == null) {
        break missingId;
      }

      id = R.id.outer_card;
      RelativeLayout outerCard = ViewBindings.findChildViewById(rootView, id);
      if (outerCard == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Checked last; all four earlier lookups must succeed before this id is reached.
      id = R.id.titleTextView_number;
      TextView titleTextViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewNumber == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a RelativeLayout throws ClassCastException,
      // but only once every child lookup has succeeded.
      return new ItemFunnySoundTrendingBinding((RelativeLayout) rootView, imageView, layerCard,
          outerCard, titleTextView, titleTextViewNumber);
    }
    // id holds the lookup that returned null; getResourceName renders it as text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
