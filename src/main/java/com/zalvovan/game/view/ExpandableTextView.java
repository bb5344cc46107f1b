/*
 * Folds a text view to a fixed number of lines and opens or closes it on each click. The expanded
 * flag alone decides the line limit: every change to it goes through applyState, which sets the
 * maximum line count.
 */
package com.zalvovan.game.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first COLLAPSED_LINES lines (ending in "…") and opens to full length on a
 * tap; another tap folds it again. setText(String) always starts folded.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without END ellipsizing, the line limit would cut the text silently instead of ending it
        // with "…".
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the current state, so taps alternate between open and folded.
                setExpanded(!expanded);
            }
        });
    }

    /**
     * This overload takes a String; it folds the view before the new text arrives.
     */
    public void setText(String text) {
        expanded = false;
        applyState();
        super.setText(text);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyState();
    }

    private void applyState() {
        // Integer.MAX_VALUE works as "no limit", so the expanded view shows every line.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
