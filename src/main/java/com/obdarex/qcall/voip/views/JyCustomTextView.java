/*
 * A TextView subclass whose three constructors pass straight to TextView, so it inflates from XML
 * exactly like TextView and adds no behaviour.
 */
package com.obdarex.qcall.voip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Base TextView of the app's custom text views.
 */
public class JyCustomTextView extends TextView {
    public JyCustomTextView(Context context) {
        super(context);
    }

    public JyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JyCustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
