/*
 * Wraps the view tree of the activity_choose_selected_sound layout as typed, non-null fields.
 * Either inflate overload inflates that layout and hands its root to bind. bind looks up the five
 * required child views by id and throws an exception naming the first one it cannot find. Only
 * when all five are found does it call the private constructor. The object then only holds
 * references: callers read views from its public fields and take the root from getRoot.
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

public final class ActivityChooseSelectedSoundBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is typed RelativeLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tBtv;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final View view;

    /**
     * Reached only from bind after every lookup succeeded, so no field is ever null.
     */
    private ActivityChooseSelectedSoundBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tBtv,
            @NonNull LinearLayout toolbar, @NonNull TextView tvSave, @NonNull View view) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tBtv = tBtv;
        this.toolbar = toolbar;
        this.tvSave = tvSave;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseSelectedSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no layout params from a parent and
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseSelectedSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false: with true, LayoutInflater would return parent instead
        // of the layout's own root, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_choose_selected_sound, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseSelectedSoundBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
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

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, for example a view
            // inflated from another layout.
            return new ActivityChooseSelectedSoundBinding((RelativeLayout) rootView, recyclerView,
                    tBtv, toolbar, tvSave, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
