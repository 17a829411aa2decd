/*
 * Holds references to the views of an inflated navigation layout whose root is a ConstraintLayout,
 * so callers reach sixteen child views and the root without doing their own lookups. Both inflate
 * overloads end in bind, which resolves every view once and hands them to the private constructor.
 * All fields are final and set only there, and the class keeps no other state. bind either returns
 * a fully populated object or throws, so a caller never receives a partly bound instance.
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

public final class NaviagtionLayoutBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout, so getRoot can return the narrower type without a
     * cast. It is the same object as navigationLayoutId.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appImage;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ConstraintLayout feedBack;

    @NonNull
    public final ImageView imgFeedback;

    @NonNull
    public final ImageView imgPrivacy;

    @NonNull
    public final ImageView ivRateUs;

    @NonNull
    public final ImageView ivSahre;

    @NonNull
    public final ConstraintLayout main;

    /**
     * Never looked up by ID: bind assigns the root view itself here.
     */
    @NonNull
    public final ConstraintLayout navigationLayoutId;

    @NonNull
    public final ConstraintLayout privacy;

    @NonNull
    public final ConstraintLayout rateLayout;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final TextView tvFeedbackId;

    @NonNull
    public final TextView tvPrivacyId;

    @NonNull
    public final TextView tvRateUsId;

    @NonNull
    public final TextView tvShareAppId;

    @NonNull
    public final View viewDrawer;

    /**
     * Private, so the only way to get an instance is through bind, which passes each view only
     * after its null check. Arguments map one to one onto the fields in declaration order.
     */
    private NaviagtionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appImage,
            @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout feedBack,
            @NonNull ImageView imgFeedback, @NonNull ImageView imgPrivacy, @NonNull ImageView ivRateUs,
            @NonNull ImageView ivSahre, @NonNull ConstraintLayout main,
            @NonNull ConstraintLayout navigationLayoutId, @NonNull ConstraintLayout privacy,
            @NonNull ConstraintLayout rateLayout, @NonNull ConstraintLayout shareLayout,
            @NonNull TextView tvFeedbackId, @NonNull TextView tvPrivacyId, @NonNull TextView tvRateUsId,
            @NonNull TextView tvShareAppId, @NonNull View viewDrawer) {
        this.rootView = rootView;
        this.appImage = appImage;
        this.constraintLayout4 = constraintLayout4;
        this.feedBack = feedBack;
        this.imgFeedback = imgFeedback;
        this.imgPrivacy = imgPrivacy;
        this.ivRateUs = ivRateUs;
        this.ivSahre = ivSahre;
        this.main = main;
        this.navigationLayoutId = navigationLayoutId;
        this.privacy = privacy;
        this.rateLayout = rateLayout;
        this.shareLayout = shareLayout;
        this.tvFeedbackId = tvFeedbackId;
        this.tvPrivacyId = tvPrivacyId;
        this.tvRateUsId = tvRateUsId;
        this.tvShareAppId = tvShareAppId;
        this.viewDrawer = viewDrawer;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers
     * can use it as one without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Gives a detached root: with no parent, no container supplies layout params, and the caller
     * must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static NaviagtionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach forced to false so the parent only supplies layout params, then adds
     * the root by hand when asked. parent must be non-null whenever attachToParent is true,
     * because addView is called on it directly.
     */
    @NonNull
    public static NaviagtionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.naviagtion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if bind throws, the root has already been added to parent.
        return bind(root);
    }

    /**
     * Writes each expected ID to id just before its lookup, so after a break id holds the ID that
     * failed. A view of the wrong class throws ClassCastException at its assignment instead of the
     * missing-view error.
     */
    @NonNull
    public static NaviagtionLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Every failed check breaks out of this labeled block to the one error path below,
        // skipping the return. For example, if both appImage and viewDrawer are absent, the first
        // check breaks while id still holds appImage's ID, so only that one is reported.
        missingId: {
            id = R.id.appImage;
            ImageView appImage = ViewBindings.findChildViewById(rootView, id);
            if (appImage == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.feed_back;
            ConstraintLayout feedBack = ViewBindings.findChildViewById(rootView, id);
            if (feedBack == null) {
                break missingId;
            }

            id = R.id.img_feedback;
            ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
            if (imgFeedback == null) {
                break missingId;
            }

            id = R.id.img_privacy;
            ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivacy == null) {
                break missingId;
            }

            id = R.id.iv_rateUs;
            ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
            if (ivRateUs == null) {
                break missingId;
            }

            id = R.id.iv_sahre;
            ImageView ivSahre = ViewBindings.findChildViewById(rootView, id);
            if (ivSahre == null) {
                break missingId;
            }

            id = R.id.main;
            ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            // The root is reused instead of searched for. A root that is not a ConstraintLayout
            // throws ClassCastException here, after the first eight lookups have already passed.
            ConstraintLayout navigationLayoutId = (ConstraintLayout) rootView;

            id = R.id.privacy;
            ConstraintLayout privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.rateLayout;
            ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.tv_feedbackId;
            TextView tvFeedbackId = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackId == null) {
                break missingId;
            }

            id = R.id.tv_privacyId;
            TextView tvPrivacyId = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyId == null) {
                break missingId;
            }

            id = R.id.tv_rateUsId;
            TextView tvRateUsId = ViewBindings.findChildViewById(rootView, id);
            if (tvRateUsId == null) {
                break missingId;
            }

            id = R.id.tv_shareAppId;
            TextView tvShareAppId = ViewBindings.findChildViewById(rootView, id);
            if (tvShareAppId == null) {
                break missingId;
            }

            id = R.id.viewDrawer;
            View viewDrawer = ViewBindings.findChildViewById(rootView, id);
            if (viewDrawer == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. The same root is cast again
            // for rootView, so rootView and navigationLayoutId end up as one object.
            return new NaviagtionLayoutBinding((ConstraintLayout) rootView, appImage,
                    constraintLayout4, feedBack, imgFeedback, imgPrivacy, ivRateUs, ivSahre, main,
                    navigationLayoutId, privacy, rateLayout, shareLayout, tvFeedbackId, tvPrivacyId,
                    tvRateUsId, tvShareAppId, viewDrawer);
        }
        // Turns the numeric ID into its resource name, such as "com.syneza.funnysound:id/main", so
        // the message names the view. An ID these resources do not know throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as an unchecked NullPointerException, so a caller that wants to
        // recover from a layout missing a view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
