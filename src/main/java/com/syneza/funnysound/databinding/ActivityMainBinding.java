/*
 * Binds the activity_main layout to typed fields: its ConstraintLayout root and fifteen views
 * found below it. Either inflate overload ends in bind, and bind may also be called directly on a
 * view already inflated from this layout. bind looks up each view in a fixed order and calls the
 * private constructor only when every lookup succeeded. As a result, a built instance holds no
 * null field, and a missing view surfaces as an exception naming its resource id.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

/** Binding for activity_main. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFvr;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTrending;

  @NonNull
  public final LinearLayout linFvr;

  @NonNull
  public final LinearLayout linHomeLayout;

  @NonNull
  public final LinearLayout linSetting;

  @NonNull
  public final LinearLayout linTrending;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final TextView tBtv;

  @NonNull
  public final TextView tvFvr;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvTren;

  @NonNull
  public final TextView tvsetting;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFvr, @NonNull ImageView imgHome, @NonNull ImageView imgSetting, @NonNull ImageView imgTrending, @NonNull LinearLayout linFvr, @NonNull LinearLayout linHomeLayout, @NonNull LinearLayout linSetting, @NonNull LinearLayout linTrending, @NonNull ImageView proIcon, @NonNull TextView tBtv, @NonNull TextView tvFvr, @NonNull TextView tvHome, @NonNull TextView tvTren, @NonNull TextView tvsetting, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.imgFvr = imgFvr;
    this.imgHome = imgHome;
    this.imgSetting = imgSetting;
    this.imgTrending = imgTrending;
    this.linFvr = linFvr;
    this.linHomeLayout = linHomeLayout;
    this.linSetting = linSetting;
    this.linTrending = linTrending;
    this.proIcon = proIcon;
    this.tBtv = tBtv;
    this.tvFvr = tvFvr;
    this.tvHome = tvHome;
    this.tvTren = tvTren;
    this.tvsetting = tvsetting;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params from the
    // parent; the attach itself happens below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after any break id holds the id that failed; if
    // every lookup succeeds, the return inside the block is reached instead.
    missingId: {
      id = R.id.img_fvr;
      // ViewBindings.findChildViewById searches the subtrees of the root's children, not the root
      // itself, and gives null when no view carries the id. A view with the right id but another
      // class fails the cast at this assignment.
      ImageView imgFvr = ViewBindings.findChildViewById(rootView, id);
      if (imgFvr == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_trending;
      ImageView imgTrending = ViewBindings.findChildViewById(rootView, id);
      if (imgTrending == null) {
        break missingId;
      }

      id = R.id.lin_fvr;
      LinearLayout linFvr = ViewBindings.findChildViewById(rootView, id);
      if (linFvr == null) {
        break missingId;
      }

      id = R.id.lin_home_layout;
      LinearLayout linHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (linHomeLayout == null) {
        break missingId;
      }

      id = R.id.lin_setting;
      LinearLayout linSetting = ViewBindings.findChildViewById(rootView, id);
      if (linSetting == null) {
        break missingId;
      }

      id = R.id.lin_trending;
      LinearLayout linTrending = ViewBindings.findChildViewById(rootView, id);
      if (linTrending == null) {
        break missingId;
      }

      id = R.id.pro_icon;
      ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.tBtv;
      TextView tBtv = ViewBindings.findChildViewById(rootView, id);
      if (tBtv == null) {
        break missingId;
      }

      id = R.id.tvFvr;
      TextView tvFvr = ViewBindings.findChildViewById(rootView, id);
      if (tvFvr == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvTren;
      TextView tvTren = ViewBindings.findChildViewById(rootView, id);
      if (tvTren == null) {
        break missingId;
      }

      id = R.id.tvsetting;
      TextView tvsetting = ViewBindings.findChildViewById(rootView, id);
      if (tvsetting == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; binding a root of any other
      // type throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, imgFvr, imgHome, imgSetting, imgTrending, linFvr, linHomeLayout, linSetting, linTrending, proIcon, tBtv, tvFvr, tvHome, tvTren, tvsetting, viewpager);
    }
    // getResourceName returns the full form, so if only pro_icon were absent the message would end
    // in "com.syneza.funnysound:id/pro_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
