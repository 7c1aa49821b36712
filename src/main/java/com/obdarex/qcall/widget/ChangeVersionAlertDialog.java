/*
 * Dialog for picking the server environment from a horizontal two-row list. Row id 0 maps to the
 * stored value "online" and id 1 to "test", under the SharePrefManager key environment_set. The
 * constructor builds the rows and reads the current setting. builder inflates the layout,
 * preselects the matching row and creates the Dialog, so it must run before the chainable setters
 * that configure text and buttons. Row taps arrive through onRecycleItemClick, which tracks
 * choosePosition, and the positive button writes the chosen environment and dismisses the dialog.
 */
package com.obdarex.qcall.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdarex.qcall.R;
import com.obdarex.qcall.utils.SharePrefManager;
import com.obdarex.qcall.view.adapter.ConditionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeVersionAlertDialog implements ConditionAdapter.OnRecyclerViewClickListener {
    private Activity context;
    private Dialog dialog;
    private Display display;
    private Resources resources;

    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private Button btn_only_one;
    private ImageView img_line;

    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    private LinearLayout lLayout_bg;

    private RecyclerView recycle_vesion_list;

    private ConditionAdapter conditionAdapter;
    private List<Map<String,String>> list;
    /**
     * choosePosition is the selected row, prePosition is the row highlighted before the latest
     * tap, and position1 is the row preselected from the stored setting.
     */
    private int choosePosition = 0;
    private int prePosition = 0;
    private int position1;

    private String environment_set;

    public ChangeVersionAlertDialog(Activity context) {
        this.context = context;
        // display and resources are set only for a live activity; builder uses display only inside
        // its own matching check.
        if (context != null && !context.isFinishing()) {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

            display = windowManager.getDefaultDisplay();
            resources = context.getResources();
        }
        list = new ArrayList<>();
        Map<String,String> map1 = new HashMap<>();
        map1.put("condition_id","0");
        map1.put("condition_name","正式环境");

        Map<String,String> map2 = new HashMap<>();
        map2.put("condition_id","1");
        map2.put("condition_name","测试环境");
        list.add(map1);
        list.add(map2);

        // Defaults to "online" when nothing is stored yet.
        environment_set = SharePrefManager.getString("environment_set", "online");
    }

    public ChangeVersionAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_change_version, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        recycle_vesion_list = (RecyclerView) view.findViewById(R.id.recycle_vesion_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_vesion_list.setLayoutManager(linearLayoutManager);
        if (conditionAdapter == null) {
            conditionAdapter = new ConditionAdapter(context);
            recycle_vesion_list.setAdapter(conditionAdapter);
            conditionAdapter.setListener(this);
        }
        conditionAdapter.setDataList(list);
        // A stored value other than online or test leaves position1 unchanged, which is 0 on the
        // first build.
        if ("online".equals(environment_set)) {
            position1 = 0;
        }else if ("test".equals(environment_set)) {
            position1 = 1;
        }
        conditionAdapter.setChoosePosition(position1);
        // Both trackers start at the preselected row, so the first tap refreshes that row as the
        // previous item.
        choosePosition = prePosition = position1;
        conditionAdapter.notifyDataSetChanged();

        // Every content view starts hidden; the setters below reveal the ones they need.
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

        // grid_column_count selects the dialog width below.
        int subType = context.getResources().getInteger(R.integer.grid_column_count);

        // No Dialog is created for a null or finishing activity; dialog then stays null, and show,
        // isShowing and setCancelable do nothing.
        if (context != null && !context.isFinishing()) {
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            // Not cancelable by default; setCancelable can change this afterwards.
            dialog.setCancelable(false);

            // One column uses 85% of the display width and three columns use 55%; for example,
            // 1080 px gives 918 px or 594 px. Any other count keeps the layout's own width.
            if(subType == 1) {
                lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams
                        ((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if(subType == 3) {
                lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams
                        ((int) (display.getWidth() * 0.55), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return this;
    }

    public ChangeVersionAlertDialog setTitle(String title) {
        showTitle = true;
        // Only an exact empty string gets the fallback title; null is passed to setText as it is.
        if ("".equals(title)) {
            txt_title.setText("友情提示");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public ChangeVersionAlertDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    public ChangeVersionAlertDialog setCancelable(boolean cancel) {
        if(dialog != null) {
            dialog.setCancelable(cancel);
        }
        return this;
    }

    public ChangeVersionAlertDialog setPositiveButton(String text,
                                                      final View.OnClickListener listener) {
        // Shows the message and the positive button but hides the negative button and the divider,
        // so calling this after setNegativeButton hides them again; call it first when both
        // buttons are needed.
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
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // choosePosition starts at the preselected row and moves when an item is tapped.
                if(list != null) {
                    Map<String, String> stringStringMap = list.get(choosePosition);
                    String condition_id = stringStringMap.get("condition_id");

                    // Rows are matched by condition_id, not by position; an id other than 0 or 1
                    // leaves the stored setting untouched.
                    if(condition_id.equals("0")){
                        SharePrefManager.putString("environment_set","online");
                    }else if(condition_id.equals("1")){
                        SharePrefManager.putString("environment_set","test");
                    }
                }
                // listener is called without a null check, so callers must pass one; the dialog is
                // dismissed after it returns.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ChangeVersionAlertDialog setNegativeButton(String text,
                                                      final View.OnClickListener listener) {
        // Reveals both buttons and the divider between them.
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
                // A null listener is allowed here, and the button then only dismisses the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }


    public boolean isShowing() {
        return dialog == null ? false : dialog.isShowing();
    }

    public void show() {
        if(dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onRecycleItemClick(ConditionAdapter.ViewHolder holder, int position) {
        if (position1 != position){
            conditionAdapter.notifyDataSetChanged();
        }
        // After a tap, the adapter receives the new selection and both the new and previous rows
        // are refreshed; prePosition then moves to this row for the next tap.
        choosePosition = position;
        conditionAdapter.setChoosePosition(position);
        conditionAdapter.notifyItemChanged(position);
        conditionAdapter.notifyItemChanged(prePosition);
        prePosition = position;
        conditionAdapter.notifyDataSetChanged();
    }
}
