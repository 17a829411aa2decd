/*
 * Binds the fragment_favourite layout: a RelativeLayout root with a RecyclerView, an image view
 * img_no_found and a text view tvNf. Both inflate methods end in bind, which looks up the three
 * children in order and either builds the binding or throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNf;

  private FragmentFavouriteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNoFound,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNf) {
    this.rootView = rootView;
    this.imgNoFound = imgNoFound;
    this.recyclerView = recyclerView;
    this.tvNf = tvNf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root even when a parent is given. The parent
    // only shapes the layout params, and addView below attaches the root when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the labelled break leaves with the failing one; for
      // example, if img_no_found and recyclerView are found but tvNf is not, R.id.tvNf is left in
      // id.
      id = R.id.img_no_found;
      ImageView imgNoFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNf;
      TextView tvNf = ViewBindings.findChildViewById(rootView, id);
      if (tvNf == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is another type.
      return new FragmentFavouriteBinding((RelativeLayout) rootView, imgNoFound, recyclerView,
          tvNf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
