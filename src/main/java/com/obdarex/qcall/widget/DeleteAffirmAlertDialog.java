/*
 * Builder-style confirmation dialog around a Dialog built from the view_alertdialog layout. The
 * constructor captures the display and resources only while the activity is alive. builder() must
 * run next, because every setter uses views that it looks up. builder() hides every part, creates
 * the Dialog and sizes its background panel from the grid_column_count integer. Each button setter
 * resets the visibility of every part, so the last one called decides the layout. Each setter
 * wraps its listener so the dialog is dismissed after the listener returns, setters return this
 * for chaining, and show() finally displays the dialog.
 */
package com.obdarex.qcall.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdarex.qcall.R;

public class DeleteAffirmAlertDialog {
	private Activity context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private Button btn_neg;
	private Button btn_pos;
	private Button btn_only_one;
	private ImageView img_line;
	private Display display;
	private Resources resources;

	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;

	/**
	 * display and resources stay null when the activity is null or finishing; builder() reads
	 * display only inside the same liveness check.
	 */
	public DeleteAffirmAlertDialog(Activity context) {
		this.context = context;
		if (context != null && !context.isFinishing()) {
			WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			display = windowManager.getDefaultDisplay();
			resources = context.getResources();
		}
	}


	/**
	 * Every part starts GONE, so nothing appears until a button setter makes the message and
	 * buttons visible.
	 */
	public DeleteAffirmAlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_alertdialog, null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_title.setVisibility(View.GONE);
		txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		txt_msg.setVisibility(View.GONE);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_neg.setVisibility(View.GONE);
		btn_only_one = (Button) view.findViewById(R.id.btn_only_one);
		btn_only_one.setVisibility(View.GONE);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		btn_pos.setVisibility(View.GONE);
		img_line = (ImageView) view.findViewById(R.id.img_line);
		img_line.setVisibility(View.GONE);
		int num_column = context.getResources().getInteger(R.integer.grid_column_count);
		// 定义Dialog布局和参数
		if (context != null && !context.isFinishing()) {
			dialog = new Dialog(context, R.style.AlertDialogStyle);
			dialog.setContentView(view);
            // 调整dialog背景大小
			if(num_column == 1) {
				lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
						(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
			}else if(num_column == 3) {
				lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
						(int) (display.getWidth() * 0.55), FrameLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		return this;
	}

	/**
	 * Only the empty string is replaced by the fixed default title; null is passed to setText
	 * unchanged. This sets the text but does not change the view's visibility.
	 */
	public DeleteAffirmAlertDialog setTitle(String title) {
		showTitle = true;
		if ("".equals(title)) {
			txt_title.setText("友情提示");
		} else {
			txt_title.setText(title);
		}
		return this;
	}

	/**
	 * Uses the same defaulting as setTitle, but here the message visibility is set by the button
	 * setters rather than by this method.
	 */
	public DeleteAffirmAlertDialog setMsg(String msg) {
		showMsg = true;
		if ("".equals(msg)) {
			txt_msg.setText("内容");
		} else {
			txt_msg.setText(msg);
		}
		return this;
	}

	/**
	 * Ignored when builder() created no Dialog.
	 */
	public DeleteAffirmAlertDialog setCancelable(boolean cancel) {
		if(dialog != null) {
			dialog.setCancelable(cancel);
		}

		return this;
	}

	/**
	 * Shows the message and only the positive button. Calling setNegativeButton afterwards adds
	 * the negative button and the divider, while calling this after setNegativeButton hides them
	 * again.
	 */
	public DeleteAffirmAlertDialog setPositiveButton(String text,
			final View.OnClickListener listener) {
		txt_title.setVisibility(View.GONE);
		txt_msg.setVisibility(View.VISIBLE);
		btn_pos.setVisibility(View.VISIBLE);
		btn_neg.setVisibility(View.GONE);
		btn_only_one.setVisibility(View.GONE);
		img_line.setVisibility(View.GONE);
		if ("".equals(text)) {
			btn_pos.setText("确定");
		} else {
			btn_pos.setText(text);
		}
		// The caller's listener runs before dismiss, so while it runs the dialog is still open.
		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Shows both buttons and the divider between them; the positive button appears with whatever
	 * text and listener it already has.
	 */
	public DeleteAffirmAlertDialog setNegativeButton(String text,
			final View.OnClickListener listener) {
		txt_title.setVisibility(View.GONE);
		txt_msg.setVisibility(View.VISIBLE);
		btn_pos.setVisibility(View.VISIBLE);
		btn_neg.setVisibility(View.VISIBLE);
		btn_only_one.setVisibility(View.GONE);
		img_line.setVisibility(View.VISIBLE);
		if ("".equals(text)) {
			btn_neg.setText("取消");
		} else {
			btn_neg.setText(text);
		}
		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Hides both paired buttons and the divider in favour of the single button, undoing any
	 * earlier button setter.
	 */
	public DeleteAffirmAlertDialog setOnlyOneButton(String text,
			final View.OnClickListener listener) {
		txt_title.setVisibility(View.GONE);
		txt_msg.setVisibility(View.VISIBLE);
		btn_pos.setVisibility(View.GONE);
		btn_neg.setVisibility(View.GONE);
		btn_only_one.setVisibility(View.VISIBLE);
		img_line.setVisibility(View.GONE);
		if ("".equals(text)) {
			btn_only_one.setText("确定");
		} else {
			btn_only_one.setText(text);
		}
		btn_only_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	public boolean isShowing() {
		if(dialog==null){
			return false;
		}else{
			return dialog.isShowing();
		}
	}

	/**
	 * Does nothing without a Dialog or when the dialog is already visible, so repeated calls do
	 * not show it twice.
	 */
	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

}
