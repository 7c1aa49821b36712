/*
 * ImageView that gives touch feedback. On press it either tints the image or fills the background,
 * depending on colorMode, and it clears both on release or cancel. Click handling is left to
 * ImageView.
 */
package com.obdarex.qcall.voip.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.obdarex.qcall.R;

public class ImageViewButton extends ImageView {
    private int colorMode;

    public ImageViewButton(Context context) {
        super(context);
    }

    public ImageViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without being clickable, ImageView's own onTouchEvent would return false on ACTION_DOWN,
        // and the view would then receive no ACTION_UP to undo the highlight.
        this.setClickable(true);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageViewButton, 0, 0);
        // Reads attribute index 0 of the styleable, with a default of 0; only this constructor
        // reads it, so the other two constructors always use mode 0.
        colorMode = typedArray.getInt(0, 0);
    }


    public ImageViewButton(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (colorMode == 0) {
                    setColorFilter(getResources().getColor(R.color.alphag1));
                } else {
                    setBackgroundColor(getResources().getColor(R.color.alphag9));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setColorFilter(null);
                setBackgroundColor(getResources().getColor(R.color.transparent));
                break;

        }
        return super.onTouchEvent(event);
    }
}
