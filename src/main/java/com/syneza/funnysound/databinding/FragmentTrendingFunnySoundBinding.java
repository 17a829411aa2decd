/*
 * Binds the fragment_trending_funny_sound layout, holding its RelativeLayout root, a Lottie crown
 * animation, a LinearLayout header and a RecyclerView. inflate always ends in bind, which resolves
 * the three ids in the order crownIcon, img_header, recyclerView. It returns a holder only when
 * all three are found; otherwise the first missing one is named in the thrown exception.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneza.funnysound.R;

public final class FragmentTrendingFunnySoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView crownIcon;

  /**
   * Typed as LinearLayout, so the img_header element must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imgHeader;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTrendingFunnySoundBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView crownIcon, @NonNull LinearLayout imgHeader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.crownIcon = crownIcon;
    this.imgHeader = imgHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingFunnySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingFunnySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below with addView, so bind
    // gets the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trending_funny_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingFunnySoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crownIcon;
      LottieAnimationView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.img_header;
      LinearLayout imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById never matches the root view
      // itself.
      return new FragmentTrendingFunnySoundBinding((RelativeLayout) rootView, crownIcon, imgHeader,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
