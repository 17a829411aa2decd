/*
 * Binds the views of the activity_funny_sound_sub_cat_list layout to final fields, so callers can
 * reach each widget without their own findViewById calls. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up every required child by resource id and stops
 * at the first one not found, throwing an exception that names it. When every child is found, bind
 * passes them all to the private constructor. The object holds no state but these view references,
 * which are fixed at construction. The outermost view must be a RelativeLayout, because bind casts
 * it before building the object.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneza.funnysound.R;
import com.syneza.funnysound.utils.spiner.MySpinner;

public final class ActivityFunnySoundSubCatListBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; it is exposed only through getRoot, while each child
   * view below has a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView bgLottie;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgDummy;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgFvrt;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgVib;

  @NonNull
  public final ImageView imgVolCancel;

  @NonNull
  public final ImageView imgVolPlus;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final LinearLayout linFlash;

  @NonNull
  public final LinearLayout linVibration;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relImg;

  @NonNull
  public final RelativeLayout relMainSoundCont;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LottieAnimationView soundProgressbar;

  @NonNull
  public final SwitchCompat switchLoop;

  @NonNull
  public final TextView tBtv;

  @NonNull
  public final TextView time;

  @NonNull
  public final MySpinner timeSpinner;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout touchCard;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvVibration;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * bind fills this from the resource id view_, so the field name and the layout id differ, and a
   * search by either name alone will not find the other.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final RelativeLayout volumeSeekbarContainer;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling it; the parameter order must match the argument order in that call.
   */
  private ActivityFunnySoundSubCatListBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView bgLottie, @NonNull ImageView btnBack,
      @NonNull ImageView imgDummy, @NonNull ImageView imgFlash, @NonNull ImageView imgFvrt,
      @NonNull ImageView imgPlay, @NonNull ImageView imgVib, @NonNull ImageView imgVolCancel,
      @NonNull ImageView imgVolPlus, @NonNull RelativeLayout layMain,
      @NonNull LinearLayout linFlash, @NonNull LinearLayout linVibration,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearPlay,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relImg,
      @NonNull RelativeLayout relMainSoundCont, @NonNull ImageView share,
      @NonNull LottieAnimationView soundProgressbar, @NonNull SwitchCompat switchLoop,
      @NonNull TextView tBtv, @NonNull TextView time, @NonNull MySpinner timeSpinner,
      @NonNull LinearLayout timerContainer, @NonNull RelativeLayout toolbar,
      @NonNull RelativeLayout touchCard, @NonNull TextView tvCatName, @NonNull TextView tvFlash,
      @NonNull TextView tvVibration, @NonNull View view, @NonNull View view1, @NonNull View view2,
      @NonNull SeekBar volumeSeekbar, @NonNull RelativeLayout volumeSeekbarContainer) {
    this.rootView = rootView;
    this.bgLottie = bgLottie;
    this.btnBack = btnBack;
    this.imgDummy = imgDummy;
    this.imgFlash = imgFlash;
    this.imgFvrt = imgFvrt;
    this.imgPlay = imgPlay;
    this.imgVib = imgVib;
    this.imgVolCancel = imgVolCancel;
    this.imgVolPlus = imgVolPlus;
    this.layMain = layMain;
    this.linFlash = linFlash;
    this.linVibration = linVibration;
    this.linearName = linearName;
    this.linearPlay = linearPlay;
    this.recyclerView = recyclerView;
    this.relImg = relImg;
    this.relMainSoundCont = relMainSoundCont;
    this.share = share;
    this.soundProgressbar = soundProgressbar;
    this.switchLoop = switchLoop;
    this.tBtv = tBtv;
    this.time = time;
    this.timeSpinner = timeSpinner;
    this.timerContainer = timerContainer;
    this.toolbar = toolbar;
    this.touchCard = touchCard;
    this.tvCatName = tvCatName;
    this.tvFlash = tvFlash;
    this.tvVibration = tvVibration;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeSeekbarContainer = volumeSeekbarContainer;
  }

  /**
   * Returns the view that bind received, already cast to RelativeLayout, so callers get the
   * layout's outermost view with its concrete type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and its own layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityFunnySoundSubCatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used to add the root; when
   * false, parent may be null and only supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityFunnySoundSubCatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the inflater returns the layout's own root
    // rather than the parent, while parent still supplies layout parameters; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_funny_sound_sub_cat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failing lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Finds each required child beneath rootView and throws NullPointerException naming the first
   * one missing; rootView must also be a RelativeLayout, or the cast at construction throws
   * ClassCastException once all lookups succeed.
   */
  @NonNull
  public static ActivityFunnySoundSubCatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, so the code after
    // the block knows which view to report; the block cannot fall through because it ends in a
    // return.
    missingId: {
      // Lookups run in a fixed order and the first null wins: if bg_lottie, btn_back and img_dummy
      // are found but img_flash is not, id holds R.id.img_flash at the break and the message names
      // img_flash, even when later views are also missing.
      id = R.id.bg_lottie;
      LottieAnimationView bgLottie = ViewBindings.findChildViewById(rootView, id);
      if (bgLottie == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_dummy;
      ImageView imgDummy = ViewBindings.findChildViewById(rootView, id);
      if (imgDummy == null) {
        break missingId;
      }

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_fvrt;
      ImageView imgFvrt = ViewBindings.findChildViewById(rootView, id);
      if (imgFvrt == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_vib;
      ImageView imgVib = ViewBindings.findChildViewById(rootView, id);
      if (imgVib == null) {
        break missingId;
      }

      id = R.id.img_vol_cancel;
      ImageView imgVolCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgVolCancel == null) {
        break missingId;
      }

      id = R.id.img_vol_plus;
      ImageView imgVolPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgVolPlus == null) {
        break missingId;
      }

      id = R.id.lay_main;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lin_flash;
      LinearLayout linFlash = ViewBindings.findChildViewById(rootView, id);
      if (linFlash == null) {
        break missingId;
      }

      id = R.id.lin_vibration;
      LinearLayout linVibration = ViewBindings.findChildViewById(rootView, id);
      if (linVibration == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linear_play;
      LinearLayout linearPlay = ViewBindings.findChildViewById(rootView, id);
      if (linearPlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_img;
      RelativeLayout relImg = ViewBindings.findChildViewById(rootView, id);
      if (relImg == null) {
        break missingId;
      }

      id = R.id.rel_main_sound_cont;
      RelativeLayout relMainSoundCont = ViewBindings.findChildViewById(rootView, id);
      if (relMainSoundCont == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sound_progressbar;
      LottieAnimationView soundProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (soundProgressbar == null) {
        break missingId;
      }

      id = R.id.switch_loop;
      SwitchCompat switchLoop = ViewBindings.findChildViewById(rootView, id);
      if (switchLoop == null) {
        break missingId;
      }

      id = R.id.tBtv;
      TextView tBtv = ViewBindings.findChildViewById(rootView, id);
      if (tBtv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      MySpinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.timer_container;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touch_card;
      RelativeLayout touchCard = ViewBindings.findChildViewById(rootView, id);
      if (touchCard == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volume_seekbar_container;
      RelativeLayout volumeSeekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbarContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null; the root is cast only here, after all lookups.
      return new ActivityFunnySoundSubCatListBinding((RelativeLayout) rootView, bgLottie, btnBack,
          imgDummy, imgFlash, imgFvrt, imgPlay, imgVib, imgVolCancel, imgVolPlus, layMain,
          linFlash, linVibration, linearName, linearPlay, recyclerView, relImg, relMainSoundCont,
          share, soundProgressbar, switchLoop, tBtv, time, timeSpinner, timerContainer, toolbar,
          touchCard, tvCatName, tvFlash, tvVibration, view, view1, view2, volumeSeekbar,
          volumeSeekbarContainer);
    }
    // Turns the int id into its package:type/entry name, so the message shows which layout id is
    // absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
