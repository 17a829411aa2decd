/*
 * Binds the language_item layout to a Material checkbox, a flag image, a name text view and the
 * root RelativeLayout, which is also exposed as consMain. inflate builds the tree and hands the
 * root to bind, which resolves the three children by id in order. bind builds the immutable holder
 * only when all three are found. A missing child raises a NullPointerException that names its
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.syneza.funnysound.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MaterialCheckBox, so the view with check_box must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout consMain;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView languageName;

  private LanguageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull RelativeLayout consMain,
      @NonNull ImageView flagIcon, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.consMain = consMain;
    this.flagIcon = flagIcon;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching happens below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The first failing lookup ends the block with id set to it; a missing flagIcon after
    // check_box was found produces a message naming flagIcon.
    missingId: {
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root must be cast because findChildViewById looks only below rootView; this cast runs
      // after check_box is found, so a wrong root class surfaces as ClassCastException here.
      RelativeLayout consMain = (RelativeLayout) rootView;

      id = R.id.flagIcon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      return new LanguageItemBinding((RelativeLayout) rootView, checkBox, consMain, flagIcon,
          languageName);
    }
    // Only reachable through a break from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
