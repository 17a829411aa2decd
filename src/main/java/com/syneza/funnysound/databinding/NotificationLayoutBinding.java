/*
 * Binds an inflated layout whose root is a LinearLayout, holding a RelativeLayout, an ImageView
 * and three TextViews found beneath it. Both inflate overloads delegate to bind, which checks the
 * five IDs in a fixed order. bind either builds the object through the private constructor or
 * throws a NullPointerException naming the first ID it could not find. The fields are final, so an
 * instance always holds the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.funnysound.R;

public final class NotificationLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout consMain;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textLets;

    @NonNull
    public final TextView title;

    /**
     * Reached only from bind, after each of the five views has been checked as non-null.
     */
    private NotificationLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout consMain, @NonNull ImageView image, @NonNull TextView text,
            @NonNull TextView textLets, @NonNull TextView title) {
        this.rootView = rootView;
        this.consMain = consMain;
        this.image = image;
        this.text = text;
        this.textLets = textLets;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with addView after
     * being inflated unattached. If bind then throws, the root stays attached.
     */
    @NonNull
    public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before every lookup, so the break path always reports the ID being looked
     * up when the null was found. For example, if only text_lets is missing, the first three
     * checks pass and the message names text_lets.
     */
    @NonNull
    public static NotificationLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.cons_main;
            RelativeLayout consMain = ViewBindings.findChildViewById(rootView, id);
            if (consMain == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_lets;
            TextView textLets = ViewBindings.findChildViewById(rootView, id);
            if (textLets == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new NotificationLayoutBinding((LinearLayout) rootView, consMain, image, text,
                    textLets, title);
        }
        // getResourceName turns the numeric ID into a readable name for the message. It throws
        // Resources.NotFoundException if the ID is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
