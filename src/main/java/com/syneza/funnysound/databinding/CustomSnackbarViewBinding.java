/*
 * Binds the custom_snackbar_view layout: inflate creates it, and bind finds the Lottie view
 * checkAnime and then the text view msgg, wrapping both in a binding whose root is a
 * ConstraintLayout.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneza.funnysound.R;

public final class CustomSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView checkAnime;

  @NonNull
  public final TextView msgg;

  private CustomSnackbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView checkAnime, @NonNull TextView msgg) {
    this.rootView = rootView;
    this.checkAnime = checkAnime;
    this.msgg = msgg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself when asked, so the inflated root,
    // not the parent, reaches bind; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // checkAnime is looked up first, so if both views are absent the error names checkAnime.
      id = R.id.checkAnime;
      LottieAnimationView checkAnime = ViewBindings.findChildViewById(rootView, id);
      if (checkAnime == null) {
        break missingId;
      }

      id = R.id.msgg;
      TextView msgg = ViewBindings.findChildViewById(rootView, id);
      if (msgg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new CustomSnackbarViewBinding((ConstraintLayout) rootView, checkAnime, msgg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
