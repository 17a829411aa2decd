/*
 * Binds the item_funny_sound_category layout, whose root is a ConstraintLayout, to one field per
 * view that callers use. inflate builds the tree and delegates to bind. bind looks up the image
 * and title by id and wraps them with the root in an immutable holder. If either child is absent,
 * bind throws a NullPointerException naming its resource instead of returning a partial binding.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class ItemFunnySoundCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so getRoot() and consMain return the same object.
   */
  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final TextView titleTextView;

  private ItemFunnySoundCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consMain, @NonNull ImageView imgSound,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.consMain = consMain;
    this.imgSound = imgSound;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunnySoundCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunnySoundCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_funny_sound_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunnySoundCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException
      // before any child id is checked.
      ConstraintLayout consMain = (ConstraintLayout) rootView;

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      // Reached only when img_sound was found; the assignment to TextView means a view with this
      // id of another class fails with ClassCastException, not the missing-view error.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemFunnySoundCategoryBinding((ConstraintLayout) rootView, consMain, imgSound,
          titleTextView);
    }
    // id still holds whichever lookup came back null, e.g. R.id.titleTextView when only the image
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
