/*
 * Binds the activity_language layout's root RelativeLayout and its five required children to
 * fields, following an inflate-then-bind path: inflate creates the view tree, and bind finds each
 * child by id, then either builds the binding or throws, naming the first id not found.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tBtv;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View view;

  /**
   * Called only from bind after all five lookups succeed, so every field is non-null once an
   * instance exists.
   */
  private ActivityLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tBtv, @NonNull LinearLayout toolbar,
      @NonNull TextView tvNext, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tBtv = tBtv;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root instead of parent, which bind needs as
    // the view to search; attaching, if asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    missingId: {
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

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a RelativeLayout; otherwise
      // ClassCastException follows even though every child was found.
      return new ActivityLanguageBinding((RelativeLayout) rootView, recyclerView, tBtv, toolbar,
          tvNext, view);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
