/*
 * Binds the activity_pro layout, exposing only its ConstraintLayout root and no child views.
 * inflate passes the new root to bind, which wraps it after a null check.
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

import com.syneza.funnysound.R;

/** Binding for activity_pro. */
public final class ActivityProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityProBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityProBinding((ConstraintLayout) rootView);
  }
}
