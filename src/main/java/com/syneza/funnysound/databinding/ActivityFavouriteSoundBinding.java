/*
 * Wraps the view tree of the activity_favourite_sound layout as 35 typed, non-null view fields
 * plus its RelativeLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id in declaration order and throws as soon as one lookup
 * returns null, so a partly built binding never exists. The constructor only stores what bind
 * found, and callers then use the public fields directly. A view added to or removed from the
 * layout needs a matching change here in the field, the constructor, the lookup and the final
 * constructor call.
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

public final class ActivityFavouriteSoundBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind casts the inflated root to RelativeLayout before
     * storing it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like soundProgressbar, a LottieAnimationView from the Lottie library, so the layout must
     * declare bg_lottie as that class or a subclass.
     */
    @NonNull
    public final LottieAnimationView bgLottie;

    /**
     * The nine ImageView fields share one type, so a swapped argument in the constructor call
     * still compiles but binds the wrong view to the field.
     */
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

    /**
     * layMain, paramsContainer, relImg, relMainSoundCont, toolbar, touchCard and
     * volumeSeekbarContainer are all RelativeLayout, so a swap among them also compiles silently.
     */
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
    public final RelativeLayout paramsContainer;

    /**
     * Found by the same id as the recyclerView in the other binding; each bind searches only its
     * own root, so the two cannot collide.
     */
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

    /**
     * SwitchCompat comes from AppCompat, so the layout element for switch_loop must be that class
     * rather than the framework Switch.
     */
    @NonNull
    public final SwitchCompat switchLoop;

    /**
     * Bound from the id tBtv, which the other binding also uses for its own TextView.
     */
    @NonNull
    public final TextView tBtv;

    @NonNull
    public final TextView time;

    /**
     * Typed MySpinner: the generic result of findChildViewById is cast when bind assigns it, so a
     * view of another class at time_spinner throws ClassCastException there, not a
     * NullPointerException.
     */
    @NonNull
    public final MySpinner timeSpinner;

    @NonNull
    public final LinearLayout timerContainer;

    /**
     * A RelativeLayout here, while the toolbar in the other binding is a LinearLayout; each
     * binding matches its own layout.
     */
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
    public final ImageView vibrate;

    /**
     * Bound from the id view; view1 below comes from a different id.
     */
    @NonNull
    public final View view;

    /**
     * Bound from the id view_, not view1, so a search of the layout for view1 finds nothing.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final SeekBar volumeSeekbar;

    @NonNull
    public final RelativeLayout volumeSeekbarContainer;

    /**
     * Reached only from bind after all 35 lookups succeeded, so every field is non-null for the
     * object's lifetime. Its parameter order must match the argument list in bind exactly.
     */
    private ActivityFavouriteSoundBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView bgLottie, @NonNull ImageView btnBack,
            @NonNull ImageView imgDummy, @NonNull ImageView imgFlash, @NonNull ImageView imgFvrt,
            @NonNull ImageView imgPlay, @NonNull ImageView imgVib, @NonNull ImageView imgVolCancel,
            @NonNull ImageView imgVolPlus, @NonNull RelativeLayout layMain,
            @NonNull LinearLayout linFlash, @NonNull LinearLayout linVibration,
            @NonNull LinearLayout linearName, @NonNull LinearLayout linearPlay,
            @NonNull RelativeLayout paramsContainer, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout relImg, @NonNull RelativeLayout relMainSoundCont,
            @NonNull ImageView share, @NonNull LottieAnimationView soundProgressbar,
            @NonNull SwitchCompat switchLoop, @NonNull TextView tBtv, @NonNull TextView time,
            @NonNull MySpinner timeSpinner, @NonNull LinearLayout timerContainer,
            @NonNull RelativeLayout toolbar, @NonNull RelativeLayout touchCard,
            @NonNull TextView tvCatName, @NonNull TextView tvFlash, @NonNull TextView tvVibration,
            @NonNull ImageView vibrate, @NonNull View view, @NonNull View view1,
            @NonNull SeekBar volumeSeekbar, @NonNull RelativeLayout volumeSeekbarContainer) {
        // Each field is final and set once here, so a binding keeps referring to the same views
        // even if the hierarchy is later changed.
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
        this.paramsContainer = paramsContainer;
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
        this.vibrate = vibrate;
        this.view = view;
        this.view1 = view1;
        this.volumeSeekbar = volumeSeekbar;
        this.volumeSeekbarContainer = volumeSeekbarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavouriteSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, giving a detached root with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavouriteSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that root is the layout's own top view; inflating with
        // attach true would return parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_favourite_sound, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the view is added only
            // after inflation, so layout params from parent are already set.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavouriteSoundBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block lets any failed lookup skip the constructor and fall through to the
        // throw, with id still holding the id that failed.
        missingId: {
            // Lookups run in the same order as the fields are declared, so the error always
            // reports the earliest absent view in that order, not every absent view.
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

            id = R.id.params_container;
            RelativeLayout paramsContainer = ViewBindings.findChildViewById(rootView, id);
            if (paramsContainer == null) {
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

            // From here on the checks still fail fast: if tBtv is absent, the lookups from time
            // onward never run.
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

            id = R.id.vibrate;
            ImageView vibrate = ViewBindings.findChildViewById(rootView, id);
            if (vibrate == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The id view_ feeds the field view1, so the local, the parameter and the field are
            // all named view1.
            id = R.id.view_;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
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

            // The cast of rootView to RelativeLayout throws ClassCastException if the layout root
            // is another class, even after every child was found.
            return new ActivityFavouriteSoundBinding((RelativeLayout) rootView, bgLottie, btnBack,
                    imgDummy, imgFlash, imgFvrt, imgPlay, imgVib, imgVolCancel, imgVolPlus, layMain,
                    linFlash, linVibration, linearName, linearPlay, paramsContainer, recyclerView,
                    relImg, relMainSoundCont, share, soundProgressbar, switchLoop, tBtv, time,
                    timeSpinner, timerContainer, toolbar, touchCard, tvCatName, tvFlash, tvVibration,
                    vibrate, view, view1, volumeSeekbar, volumeSeekbarContainer);
        }
        // Example: if img_flash is absent, the first four lookups pass, the fifth breaks out with
        // id set to R.id.img_flash, and getResourceName yields a name ending in :id/img_flash.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used for an absent required view; the message ends with the full
        // resource name, so the failing id can be read from the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
