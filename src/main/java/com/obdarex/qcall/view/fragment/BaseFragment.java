/*
 * Base for fragment screens. onCreateView caches the application and host activity, inflates the
 * subclass layout, binds ButterKnife fields, and only then calls initialized, so bound views are
 * ready there. onDestroyView releases the bindings, and startAty opens another activity with
 * optional extras.
 */
package com.obdarex.qcall.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdarex.qcall.control.MyApplication;

/**
 * Fragment 基类：加载 getLayoutID() 布局、绑定控件后调用 initialized(rootView)。
 */
public abstract class BaseFragment extends Fragment {
    protected MyApplication appContext;
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutID();

    protected abstract void initialized(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = MyApplication.getInstance();
        activity = getActivity();
        // false because the fragment manager attaches the returned view itself; attaching it here
        // as well would fail.
        View rootView = inflater.inflate(getLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initialized(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings end with the view rather than the fragment, since a fragment can outlive its
        // view and get a new one.
        unbinder.unbind();
    }

    public void startAty(Class<?> cls) {
        startAty(cls, null);
    }

    public void startAty(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
