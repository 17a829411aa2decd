/*
 * Binds the nav_header_home layout to two image views, a plain View and the root RelativeLayout,
 * which is also exposed as relMain. inflate builds the tree and passes the root to bind, which
 * resolves the three children by id in order. bind returns an immutable holder only when all three
 * exist and otherwise throws a NullPointerException naming the first one absent.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final RelativeLayout relMain;

  /**
   * Declared as plain View, so any view class with tab_view satisfies the lookup.
   */
  @NonNull
  public final View tabView;

  /**
   * Typed as ImageView despite its name; the view with tv_sound_name must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvSoundName;

  private NavHeaderHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSound,
      @NonNull RelativeLayout relMain, @NonNull View tabView, @NonNull ImageView tvSoundName) {
    this.rootView = rootView;
    this.imgSound = imgSound;
    this.relMain = relMain;
    this.tabView = tabView;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only sets layout params; the explicit addView attaches, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches below rootView
      // only; a root of another class throws ClassCastException here.
      RelativeLayout relMain = (RelativeLayout) rootView;

      id = R.id.tab_view;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      // The assignment forces an ImageView, so a text view carrying this id would throw
      // ClassCastException instead of the missing-view error.
      ImageView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      return new NavHeaderHomeBinding((RelativeLayout) rootView, imgSound, relMain, tabView,
          tvSoundName);
    }
    // id still holds the lookup that returned null, e.g. R.id.tab_view when only img_sound was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
