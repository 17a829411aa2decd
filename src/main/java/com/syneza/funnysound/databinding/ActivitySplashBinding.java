/*
 * Binds the activity_splash layout: a ConstraintLayout root, a LottieAnimationView and a nested
 * ConstraintLayout. inflate hands the new root to bind. bind looks up the Lottie view first and
 * the inner layout second, building the binding only if both exist; otherwise it throws, naming
 * the absent id.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.syneza.funnysound.R;

/** Binding for activity_splash. */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bgLottie;

  @NonNull
  public final ConstraintLayout consMain;

  /**
   * Private, so both child fields are set only from views bind has found.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView bgLottie, @NonNull ConstraintLayout consMain) {
    this.rootView = rootView;
    this.bgLottie = bgLottie;
    this.consMain = consMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, which need a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_lottie;
      LottieAnimationView bgLottie = ViewBindings.findChildViewById(rootView, id);
      if (bgLottie == null) {
        break missingId;
      }

      // The lookup searches below the root, so cons_main must sit inside the root; the root's own
      // id would not match here.
      id = R.id.cons_main;
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, separate from consMain.
      return new ActivitySplashBinding((ConstraintLayout) rootView, bgLottie, consMain);
    }
    // If bg_lottie is missing, id still holds its value, so the message names bg_lottie even when
    // cons_main is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
