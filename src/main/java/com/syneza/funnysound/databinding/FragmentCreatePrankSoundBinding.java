/*
 * Wraps the fragment_create_prank_sound layout, whose root is a FrameLayout. It exposes no child
 * views, only the root returned by getRoot.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syneza.funnysound.R;

public final class FragmentCreatePrankSoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCreatePrankSoundBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePrankSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePrankSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_prank_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePrankSoundBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit null check stands in for the missing-view checks
    // other bindings use, and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
    return new FragmentCreatePrankSoundBinding((FrameLayout) rootView);
  }
}
