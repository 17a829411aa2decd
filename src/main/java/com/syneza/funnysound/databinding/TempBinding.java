/*
 * Binds a layout that exposes only its RelativeLayout root, so bind does no child lookups and
 * performs just a null check and a cast.
 */
package com.syneza.funnysound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syneza.funnysound.R;

public final class TempBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private TempBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since the root is added to it by hand
        // after inflating.
        View root = inflater.inflate(R.layout.temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempBinding bind(@NonNull View rootView) {
        // This is the only failure check, because no child views are looked up. A null root gives
        // a NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class than RelativeLayout throws ClassCastException here.
        return new TempBinding((RelativeLayout) rootView);
    }
}
