/*
 * Binds a layout with a RelativeLayout root and one TextView beneath it. inflate builds the view
 * tree and calls bind. bind finds the TextView and returns the binding, or throws a
 * NullPointerException naming the absent ID.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class TimeSpinListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textFormat;

    private TimeSpinListBinding(@NonNull RelativeLayout rootView, @NonNull TextView textFormat) {
        this.rootView = rootView;
        this.textFormat = textFormat;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSpinListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches the inflated root to parent only when attachToParent is true, and then parent must
     * be non-null.
     */
    @NonNull
    public static TimeSpinListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.time_spin_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one lookup runs, so when the block is left by the break, id can only hold textFormat's
     * ID.
     */
    @NonNull
    public static TimeSpinListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.textFormat;
            // If the view with this ID is not a TextView, the assignment throws ClassCastException
            // rather than reaching the null check.
            TextView textFormat = ViewBindings.findChildViewById(rootView, id);
            if (textFormat == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after the lookup succeeds. A root of another
            // type throws ClassCastException.
            return new TimeSpinListBinding((RelativeLayout) rootView, textFormat);
        }
        // The message carries the resource name rather than the raw number. An ID these resources
        // lack makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
