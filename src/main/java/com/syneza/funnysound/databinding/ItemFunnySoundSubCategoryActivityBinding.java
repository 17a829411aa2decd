/*
 * Binds the item_funny_sound_sub_category_activity layout to typed fields for an image, a download
 * icon, an inner RelativeLayout and two text views. Both inflate overloads end in bind, which also
 * works on a root inflated elsewhere. bind looks up all five children by id, in field order, and
 * builds the holder only when each one is found. Otherwise it throws a NullPointerException naming
 * the first absent id. Unlike the bindings that cast their root into a field, this one exposes the
 * root only through getRoot.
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

public final class ItemFunnySoundSubCategoryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgDownload;

  /**
   * A child found by id, not the root; it is a RelativeLayout distinct from rootView.
   */
  @NonNull
  public final RelativeLayout outerCard;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextViewNumber;

  private ItemFunnySoundSubCategoryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imgDownload,
      @NonNull RelativeLayout outerCard, @NonNull TextView titleTextView,
      @NonNull TextView titleTextViewNumber) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgDownload = imgDownload;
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
  public static ItemFunnySoundSubCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunnySoundSubCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if requested, happens explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_funny_sound_sub_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunnySoundSubCategoryActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first failure wins; with imageView and img_download
    // present but outer_card absent, id is R.id.outer_card when the block is left.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.outer_card;
      // The result is assigned to RelativeLayout, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      RelativeLayout outerCard = ViewBindings.findChildViewById(rootView, id);
      if (outerCard == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView_number;
      TextView titleTextViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewNumber == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root; it runs only after all five children were
      // found.
      return new ItemFunnySoundSubCategoryActivityBinding((RelativeLayout) rootView, imageView,
          imgDownload, outerCard, titleTextView, titleTextViewNumber);
    }
    // Reached only by a break, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
