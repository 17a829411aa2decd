/*
 * Binds the item_funny_sound_sub_category layout to an image, two nested RelativeLayouts and two
 * text views. It has the same field set and lookup order as ItemFunnySoundTrendingBinding but
 * inflates a different layout. inflate builds the tree and passes its root to bind. bind checks
 * each of the five ids in turn and builds the immutable holder only when all are present. A
 * missing id raises a NullPointerException that names it.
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

public final class ItemFunnySoundSubCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Looked up by id like outerCard; both are children below the root, never the root itself.
   */
  @NonNull
  public final RelativeLayout layerCard;

  @NonNull
  public final RelativeLayout outerCard;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextViewNumber;

  private ItemFunnySoundSubCategoryBinding(@NonNull RelativeLayout rootView,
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
  public static ItemFunnySoundSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunnySoundSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater make layout params for it while false skips attaching;
    // attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.item_funny_sound_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunnySoundSubCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A labelled block lets every failed lookup jump to the single throw below with id still set
    // to the id it was searching for.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layer_card;
      // findChildViewById only searches below rootView, so a root that itself carries layer_card
      // does not satisfy this lookup.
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

      // Last check; with all earlier views present and titleTextView_number absent, the exception
      // names titleTextView_number.
      id = R.id.titleTextView_number;
      TextView titleTextViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewNumber == null) {
        break missingId;
      }

      // The root cast needs rootView to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ItemFunnySoundSubCategoryBinding((RelativeLayout) rootView, imageView, layerCard,
          outerCard, titleTextView, titleTextViewNumber);
    }
    // Only reached by a break; getResourceName formats the stored id as readable resource text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
