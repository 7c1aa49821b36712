/*
 * Single-method listener that receives the View whose backspace click fired.
 */
package com.rockerhieu.emojicon;

import android.view.View;

public interface OnEmojiconBackspaceClickedListener {
	void onEmojiconBackspaceClicked(View v);
}
