/*
 * Gives typed access to an inflated layout whose root is a LinearLayout, exposing six views: an
 * ImageView, a CardView, a RelativeLayout and three TextViews. Callers get an instance from either
 * inflate overload or by passing an existing view to bind. Both routes run the same checked
 * lookups, which either return a complete binding or throw on the first absent ID. Nothing is
 * mutable after construction: the class only hands out the views it resolved once.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSound;

    /**
     * Typed as CardView, so the view under inst_button must be a CardView or one of its
     * subclasses. Otherwise bind throws ClassCastException.
     */
    @NonNull
    public final CardView instButton;

    @NonNull
    public final RelativeLayout relMain;

    @NonNull
    public final TextView tvAllow;

    @NonNull
    public final TextView tvNoOfSounds;

    @NonNull
    public final TextView tvSoundName;

    private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSound,
            @NonNull CardView instButton, @NonNull RelativeLayout relMain, @NonNull TextView tvAllow,
            @NonNull TextView tvNoOfSounds, @NonNull TextView tvSoundName) {
        this.rootView = rootView;
        this.imgSound = imgSound;
        this.instButton = instButton;
        this.relMain = relMain;
        this.tvAllow = tvAllow;
        this.tvNoOfSounds = tvNoOfSounds;
        this.tvSoundName = tvSoundName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. The root is added to parent only when attachToParent is
     * true, and in that case parent must not be null.
     */
    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up six IDs in the order img_sound, inst_button, rel_main, tv_allow, tv_no_of_sounds,
     * tv_sound_name. A missing view ends the search with id still set to that view's ID. For
     * example, if rel_main and tv_allow are both absent, only rel_main is named.
     */
    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.img_sound;
            ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
            if (imgSound == null) {
                break missingId;
            }

            id = R.id.inst_button;
            CardView instButton = ViewBindings.findChildViewById(rootView, id);
            if (instButton == null) {
                break missingId;
            }

            id = R.id.rel_main;
            RelativeLayout relMain = ViewBindings.findChildViewById(rootView, id);
            if (relMain == null) {
                break missingId;
            }

            id = R.id.tv_allow;
            TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
            if (tvAllow == null) {
                break missingId;
            }

            id = R.id.tv_no_of_sounds;
            TextView tvNoOfSounds = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfSounds == null) {
                break missingId;
            }

            id = R.id.tv_sound_name;
            TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundName == null) {
                break missingId;
            }

            // Runs only after all six lookups returned views. The cast to LinearLayout here throws
            // ClassCastException if the root has another type.
            return new PermissionDialogBinding((LinearLayout) rootView, imgSound, instButton,
                    relMain, tvAllow, tvNoOfSounds, tvSoundName);
        }
        // The ID is converted to its resource name so the exception text identifies the view. An
        // ID that rootView's resources do not contain throws Resources.NotFoundException before
        // the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
