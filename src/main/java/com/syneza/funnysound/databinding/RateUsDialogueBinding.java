/*
 * Wraps a layout whose root is a ConstraintLayout and exposes twelve child views, among them a
 * ScaleRatingBar from the com.willy.ratingbar library, a plain View and a ConstraintLayout.
 * inflate creates the view tree and passes its root to bind. bind resolves each ID in turn and
 * feeds the results to the private constructor, or throws on the first one it cannot find. Fields
 * are set once and never change, so the binding reflects the views present when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class RateUsDialogueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView despite its name, so the view with this ID must be a TextView or bind
     * throws ClassCastException.
     */
    @NonNull
    public final TextView View7;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imgEmoji;

    /**
     * Typed only as View, so any view class under main_bg is accepted and callers get just the
     * View API.
     */
    @NonNull
    public final View mainBg;

    @NonNull
    public final ImageView playImg;

    /**
     * The lookup's generic return type is inferred as ScaleRatingBar, so the view under ratingBar
     * must be that class or a subclass.
     */
    @NonNull
    public final ScaleRatingBar ratingBar;

    /**
     * A ConstraintLayout, not a Button, so any click handling is set on the layout itself.
     */
    @NonNull
    public final ConstraintLayout ratingBtn;

    @NonNull
    public final TextView ratingTxt;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView7;

    /**
     * Private, so bind is the only way in. It receives all twelve children already checked as
     * non-null.
     */
    private RateUsDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView View7,
            @NonNull ImageView closeImage, @NonNull ImageView imageView11,
            @NonNull ImageView imgEmoji, @NonNull View mainBg, @NonNull ImageView playImg,
            @NonNull ScaleRatingBar ratingBar, @NonNull ConstraintLayout ratingBtn,
            @NonNull TextView ratingTxt, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView7) {
        this.rootView = rootView;
        this.View7 = View7;
        this.closeImage = closeImage;
        this.imageView11 = imageView11;
        this.imgEmoji = imgEmoji;
        this.mainBg = mainBg;
        this.playImg = playImg;
        this.ratingBar = ratingBar;
        this.ratingBtn = ratingBtn;
        this.ratingTxt = ratingTxt;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateUsDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and attached afterwards only when asked. A true attachToParent
     * with a null parent fails at addView before any view is bound.
     */
    @NonNull
    public static RateUsDialogueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rate_us_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the twelve checks decides which ID is reported when several are absent. For
     * example, with both ratingBar and textView7 gone, id still holds ratingBar's ID at the break,
     * so the message names ratingBar.
     */
    @NonNull
    public static RateUsDialogueBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        missingId: {
            // The first check. Its ID is stored before the lookup so that a break out of the block
            // reports it.
            id = R.id.View7;
            TextView View7 = ViewBindings.findChildViewById(rootView, id);
            if (View7 == null) {
                break missingId;
            }

            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.img_emoji;
            ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imgEmoji == null) {
                break missingId;
            }

            id = R.id.main_bg;
            View mainBg = ViewBindings.findChildViewById(rootView, id);
            if (mainBg == null) {
                break missingId;
            }

            id = R.id.playImg;
            ImageView playImg = ViewBindings.findChildViewById(rootView, id);
            if (playImg == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingBtn;
            ConstraintLayout ratingBtn = ViewBindings.findChildViewById(rootView, id);
            if (ratingBtn == null) {
                break missingId;
            }

            id = R.id.ratingTxt;
            TextView ratingTxt = ViewBindings.findChildViewById(rootView, id);
            if (ratingTxt == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // All twelve views exist at this point. The root cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new RateUsDialogueBinding((ConstraintLayout) rootView, View7, closeImage,
                    imageView11, imgEmoji, mainBg, playImg, ratingBar, ratingBtn, ratingTxt,
                    textView4, textView5, textView7);
        }
        // Converts the failed ID to its resource name for the message. An ID unknown to these
        // resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
