/*
 * Shows a missed-call dialog built from the user list held by MyApplication, and lets the user
 * dismiss it, open the full list or call back. start launches it from any context with avatar,
 * nickname, id and type extras. onCreate binds the views and click handlers, and each onResume
 * refreshes the display from the last entry of the shared list. Each button that finishes the
 * dialog clears that shared list first, so the next dialog starts from new entries.
 */
package com.obdarex.qcall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.FindUserBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.qcall.widget.RoundTransformation;
import com.obdarex.util.AppUtils;

import java.util.List;

public class GlobalDialogActivity extends AppCompatActivity {
    private ImageView head_img, iv_show_type;
    private TextView name_text;
    private List<FindUserBean> listData;
    private String voipId;
    private String avatar, nikeName;
    private List<FindUserBean> lists;

    public GlobalDialogActivity() {
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is what lets a context that is not an Activity, such as the
     * application or a service, start this activity.
     */
    public static void start(Context context, String headImg, String nikeName, String voipId, String equipmentType) {
        Intent starter = new Intent(context, GlobalDialogActivity.class);
        starter.putExtra("HEADIMG", headImg);
        starter.putExtra("NIKENAME", nikeName);
        starter.putExtra("VOIPID", voipId);
        starter.putExtra("EQUIPMENTTYPE", equipmentType);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume rather than once in onCreate, so entries added while the
        // dialog was paused appear. The views used below are already bound because onCreate runs
        // before onResume.
        lists = MyApplication.getApplicationInstance().getUserBeans();
        // The title works as a "more" link and shows only when there are two or more entries.
        // INVISIBLE keeps its layout space, so the dialog does not shift.
        if (null != lists && lists.size() > 1) {
            findViewById(R.id.miss_call_title_text).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.miss_call_title_text).setVisibility(View.INVISIBLE);
        }
        if (null != lists && lists.size() > 0) {
            // The newest entry is taken to be the last one, and its id is kept in voipId for the
            // call-back button.
            FindUserBean bean = getLastFindUser(lists);
            LogUtils.d("nikename===" + bean.getVoip_user().getNickname());
            name_text.setText("" + bean.getVoip_user().getNickname());
            voipId = bean.getVoip_user().getId();
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .transform(new RoundTransformation(this, 300));
            Glide.with(this).load(bean.getVoip_user().getAvatar()).apply(options).into(head_img);
            // Type is turned into a string before comparing, so it matches whether the bean holds
            // a number or text. Any value other than 1, 2 or 3 leaves the icon unchanged.
            if ("1".equals("" + bean.getVoip_user().getType())) {
                iv_show_type.setImageResource(R.mipmap.type_phone_icon);

            } else if ("2".equals("" + bean.getVoip_user().getType())) {
                iv_show_type.setImageResource(R.mipmap.type_m_ten_icon);
            } else if ("3".equals("" + bean.getVoip_user().getType())) {
                iv_show_type.setImageResource(R.mipmap.type_h_one_icon);
            }


        }
    }

    /**
     * Precondition: list is non-null and non-empty, otherwise get throws. onResume checks the size
     * before calling.
     */
    public static FindUserBean getLastFindUser(List<FindUserBean> list) {
        return list.get(list.size() - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_miss_call);
        Intent i = getIntent();
        avatar = i.getStringExtra("HEADIMG");
        nikeName = i.getStringExtra("NIKENAME");
        i.getStringExtra("EQUIPMENTTYPE");
        cancelExitAuto();
        findViewById(R.id.ignore_btn).setOnClickListener(mOnClickListener);
        findViewById(R.id.video_img).setOnClickListener(mOnClickListener);
        findViewById(R.id.miss_call_title_text).setOnClickListener(mOnClickListener);
        name_text = findViewById(R.id.name_text);
        head_img = findViewById(R.id.head_img);
        iv_show_type = findViewById(R.id.iv_show_type);

    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every branch clears MyApplication's user list, except a title click with one or
            // fewer entries, which only shows a toast.
            switch (v.getId()) {
                case R.id.ignore_btn:
                    // 忽略
                    MyApplication.getApplicationInstance().removeAllUsers();
                    finish();
                    break;
                case R.id.miss_call_title_text:
                    listData = MyApplication.getApplicationInstance().getUserBeans();
                    // With more than one entry, the dialog closes and the main screen switches tab
                    // instead, but only when MainActivity.getInstance returns an instance.
                    if (listData.size() > 1) {
                        MyApplication.getApplicationInstance().removeAllUsers();
                        finish();
                        MainActivity mainActivity = MainActivity.getInstance();
                        if (mainActivity != null) {
                            mainActivity.changeTab();
                        }
                    } else {
                        Toast.makeText(GlobalDialogActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.video_img:
                    // 回拨
                    MyApplication.getApplicationInstance().removeAllUsers();
                    // The call uses voipId from the list but the avatar and nickname from the
                    // launch intent. When not logged in, it only starts a login if the network is
                    // up, and the dialog finishes either way.
                    if (AgoraManager.getInstance().isLogin())
                        AgoraManager.getInstance().call(Long.parseLong(voipId), 0, avatar, nikeName);
                    else if (Utils.isNetworkAvailable(GlobalDialogActivity.this))
                        AgoraManager.getInstance().login(GlobalDialogActivity.this);
                    finish();
                    break;
            }
        }
    };

    /**
     * 关闭窗口自动回到首页
     **/
    protected void cancelExitAuto() {
        LogUtils.e("取消自动回到首页");
        // A failure here is logged and swallowed, so onCreate still goes on to bind the views and
        // listeners.
        try {
            AppUtils.setAutoActivityTimeout(getWindow(), false);
        } catch (Exception e1) {
            LogUtils.e("取消自动回到首页: e1 : " + e1.toString());
            e1.printStackTrace();
        }
    }
}
