/*
 * Binds the activity_prank_sub_categories_activities layout: its ConstraintLayout root, a back
 * ImageView, a RecyclerView and a TextView. inflate hands the fresh root to bind, which looks up
 * the three views in order. It builds the binding only if all three are found, and otherwise
 * throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

/** Binding for activity_prank_sub_categories_activities. */
public final class ActivityPrankSubCategoriesActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tBtv;

  /**
   * Private: reached only from bind once all three views were found, so no field is null.
   */
  private ActivityPrankSubCategoriesActivitiesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull RecyclerView recyclerView, @NonNull TextView tBtv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.tBtv = tBtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrankSubCategoriesActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrankSubCategoriesActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attaching stays false; attaching is done by the next
    // lines, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_prank_sub_categories_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrankSubCategoriesActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Reached only if btn_back was found; a missing recyclerView is reported only when btn_back
      // exists.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tBtv;
      TextView tBtv = ViewBindings.findChildViewById(rootView, id);
      if (tBtv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new ActivityPrankSubCategoriesActivitiesBinding((ConstraintLayout) rootView, btnBack, recyclerView, tBtv);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
