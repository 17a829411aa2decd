/*
 * Extends the support library's spinner so that one listener hears every selection made through
 * code, including a repeated selection of the current position, which the plain widget stays
 * silent about. Both setSelection overloads compare the requested position with the current one
 * before delegating. After the base class has moved the selection, they report the repeat
 * themselves. Changed selections still reach the same listener through the ordinary item-selected
 * callback, which the setter also installs.
 */
package com.syneza.funnysound.utils.spiner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner whose "even if unchanged" listener also hears a selection of the position that is
 * already selected, which a plain Spinner does not report.
 */
public class MySpinner extends AppCompatSpinner {
    /**
     * Holds the listener that receives repeats; it is the same object that is registered as the
     * ordinary listener.
     */
    private OnItemSelectedListener onItemSelectedEvenIfUnchangedListener;

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // The comparison must come before super.setSelection, because afterwards the two positions
        // would always match. For example, with 2 selected, setSelection(2) reports 2, while
        // setSelection(3) is left to the normal change callback.
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position);
        if (unchanged) reportUnchanged(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (unchanged) reportUnchanged(position);
    }

    /**
     * Passes the current view and row id, so the listener gets the same arguments a normal change
     * would give; it does nothing while no listener is set.
     */
    private void reportUnchanged(int position) {
        if (onItemSelectedEvenIfUnchangedListener != null) {
            onItemSelectedEvenIfUnchangedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public OnItemSelectedListener getOnItemSelectedEvenIfUnchangedListener() {
        return onItemSelectedEvenIfUnchangedListener;
    }

    /**
     * Registers the listener in both roles, so one callback covers both changed and unchanged
     * selections.
     */
    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        onItemSelectedEvenIfUnchangedListener = listener;
        setOnItemSelectedListener(listener);
    }
}
