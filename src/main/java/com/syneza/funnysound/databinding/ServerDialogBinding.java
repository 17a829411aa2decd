/*
 * Binds an inflated layout with a LinearLayout root and five children: an ImageView, a CardView
 * and three TextViews. Both inflate overloads end in bind, which checks the IDs one by one and
 * builds the object only if all are present. A missing ID raises a NullPointerException naming
 * that ID. The instance holds final references and does nothing else with them.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class ServerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSound;

    @NonNull
    public final CardView instButton;

    @NonNull
    public final TextView tvAllow;

    @NonNull
    public final TextView tvNoOfSounds;

    @NonNull
    public final TextView tvSoundName;

    private ServerDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSound,
            @NonNull CardView instButton, @NonNull TextView tvAllow, @NonNull TextView tvNoOfSounds,
            @NonNull TextView tvSoundName) {
        this.rootView = rootView;
        this.imgSound = imgSound;
        this.instButton = instButton;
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
    public static ServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only shapes the inflated root's layout params unless attachToParent
     * is true. In that case parent must be non-null for addView.
     */
    @NonNull
    public static ServerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.server_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five lookups run in order. Because id is updated before each one, the break leaves it
     * pointing at the first absent view. For example, a layout lacking only tv_allow passes
     * img_sound and inst_button and then reports tv_allow.
     */
    @NonNull
    public static ServerDialogBinding bind(@NonNull View rootView) {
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

            // Reached once every lookup succeeded. The cast requires the root to be a LinearLayout
            // and throws ClassCastException otherwise.
            return new ServerDialogBinding((LinearLayout) rootView, imgSound, instButton, tvAllow,
                    tvNoOfSounds, tvSoundName);
        }
        // The numeric ID is mapped to its resource name for the message. If these resources do not
        // contain the ID, Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
