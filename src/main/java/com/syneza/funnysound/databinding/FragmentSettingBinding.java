/*
 * Binds the fragment_setting layout to one holder object that keeps its RelativeLayout root plus
 * twenty-two child views found by id. The inflate overloads create the tree and always finish in
 * bind. bind resolves every id in a fixed order and builds the holder only when all of them are
 * present. Any single missing id aborts the whole bind with an exception naming that id, so no
 * partly filled holder can exist. Each view field is final and set once in the private
 * constructor, so a holder stays tied to the tree it was bound from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syneza.funnysound.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the bound tree; it is the same object that was passed into
   * bind, only cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LottieAnimationView, so the crownIcon element in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView crownIcon;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgLang;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgSounds;

  @NonNull
  public final ImageView imgVersion;

  @NonNull
  public final RelativeLayout relFeedBack;

  @NonNull
  public final RelativeLayout relLang;

  @NonNull
  public final RelativeLayout relPrivacy;

  @NonNull
  public final RelativeLayout relRateUs;

  @NonNull
  public final RelativeLayout relShare;

  @NonNull
  public final RelativeLayout relSounds;

  @NonNull
  public final RelativeLayout relVersion;

  @NonNull
  public final RelativeLayout removeAdsContainer;

  @NonNull
  public final TextView removeAdsDescription;

  @NonNull
  public final TextView removeAdsTitle;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvNoOfSounds;

  @NonNull
  public final TextView tvSounds;

  @NonNull
  public final TextView upgradeButton;

  /**
   * Only stores references; all checking happens in bind, the only caller, so every argument is
   * already known to be non-null.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView crownIcon, @NonNull ImageView imgFeedback,
      @NonNull ImageView imgLang, @NonNull ImageView imgPrivacy, @NonNull ImageView imgRate,
      @NonNull ImageView imgSound, @NonNull ImageView imgSounds, @NonNull ImageView imgVersion,
      @NonNull RelativeLayout relFeedBack, @NonNull RelativeLayout relLang,
      @NonNull RelativeLayout relPrivacy, @NonNull RelativeLayout relRateUs,
      @NonNull RelativeLayout relShare, @NonNull RelativeLayout relSounds,
      @NonNull RelativeLayout relVersion, @NonNull RelativeLayout removeAdsContainer,
      @NonNull TextView removeAdsDescription, @NonNull TextView removeAdsTitle,
      @NonNull TextView tvLang, @NonNull TextView tvNoOfSounds, @NonNull TextView tvSounds,
      @NonNull TextView upgradeButton) {
    this.rootView = rootView;
    this.crownIcon = crownIcon;
    this.imgFeedback = imgFeedback;
    this.imgLang = imgLang;
    this.imgPrivacy = imgPrivacy;
    this.imgRate = imgRate;
    this.imgSound = imgSound;
    this.imgSounds = imgSounds;
    this.imgVersion = imgVersion;
    this.relFeedBack = relFeedBack;
    this.relLang = relLang;
    this.relPrivacy = relPrivacy;
    this.relRateUs = relRateUs;
    this.relShare = relShare;
    this.relSounds = relSounds;
    this.relVersion = relVersion;
    this.removeAdsContainer = removeAdsContainer;
    this.removeAdsDescription = removeAdsDescription;
    this.removeAdsTitle = removeAdsTitle;
    this.tvLang = tvLang;
    this.tvNoOfSounds = tvNoOfSounds;
    this.tvSounds = tvSounds;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout-param sizing while attachToRoot is false. Attaching is done
    // by the explicit addView below so that bind always receives the layout root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and the message below can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if img_privacy is
      // missing, crownIcon, img_feedback and img_lang are found, id is left as R.id.img_privacy,
      // and bind throws without checking the remaining eighteen.
      id = R.id.crownIcon;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. It returns null if rootView is not a ViewGroup, and in that case the very first id
      // here is reported.
      LottieAnimationView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.img_lang;
      ImageView imgLang = ViewBindings.findChildViewById(rootView, id);
      if (imgLang == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      // img_sound and img_sounds are separate ids resolved to separate ImageViews; swapping them
      // binds the wrong icon without any error.
      id = R.id.img_sounds;
      ImageView imgSounds = ViewBindings.findChildViewById(rootView, id);
      if (imgSounds == null) {
        break missingId;
      }

      id = R.id.img_version;
      ImageView imgVersion = ViewBindings.findChildViewById(rootView, id);
      if (imgVersion == null) {
        break missingId;
      }

      id = R.id.rel_feed_back;
      RelativeLayout relFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (relFeedBack == null) {
        break missingId;
      }

      id = R.id.rel_lang;
      RelativeLayout relLang = ViewBindings.findChildViewById(rootView, id);
      if (relLang == null) {
        break missingId;
      }

      id = R.id.rel_privacy;
      RelativeLayout relPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (relPrivacy == null) {
        break missingId;
      }

      id = R.id.rel_rate_us;
      RelativeLayout relRateUs = ViewBindings.findChildViewById(rootView, id);
      if (relRateUs == null) {
        break missingId;
      }

      id = R.id.rel_share;
      RelativeLayout relShare = ViewBindings.findChildViewById(rootView, id);
      if (relShare == null) {
        break missingId;
      }

      id = R.id.rel_sounds;
      RelativeLayout relSounds = ViewBindings.findChildViewById(rootView, id);
      if (relSounds == null) {
        break missingId;
      }

      id = R.id.rel_version;
      RelativeLayout relVersion = ViewBindings.findChildViewById(rootView, id);
      if (relVersion == null) {
        break missingId;
      }

      id = R.id.removeAdsContainer;
      RelativeLayout removeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsContainer == null) {
        break missingId;
      }

      id = R.id.removeAdsDescription;
      TextView removeAdsDescription = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsDescription == null) {
        break missingId;
      }

      id = R.id.removeAdsTitle;
      TextView removeAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsTitle == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_no_of_sounds;
      TextView tvNoOfSounds = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfSounds == null) {
        break missingId;
      }

      id = R.id.tv_sounds;
      TextView tvSounds = ViewBindings.findChildViewById(rootView, id);
      if (tvSounds == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      TextView upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast fails with ClassCastException
      // if the inflated root is not a RelativeLayout.
      return new FragmentSettingBinding((RelativeLayout) rootView, crownIcon, imgFeedback, imgLang,
          imgPrivacy, imgRate, imgSound, imgSounds, imgVersion, relFeedBack, relLang, relPrivacy,
          relRateUs, relShare, relSounds, relVersion, removeAdsContainer, removeAdsDescription,
          removeAdsTitle, tvLang, tvNoOfSounds, tvSounds, upgradeButton);
    }
    // getResourceName expands the failed id to its full package:type/entry name, which is appended
    // to the message. A NullPointerException is the signal that the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
