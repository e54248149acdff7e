// Stand-in for the news-feeds SDK class com.netease.youliao.newsfeeds.ui.base.activity.BaseBlankFragment.
package com.netease.youliao.newsfeeds.ui.base.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.ui.base.presenter.BaseFragmentPresenter;

import java.lang.ref.WeakReference;

/**
 * The root view is a FrameLayout holding the real content and, over it, a hidden error view
 * (icon and text) that showErrorView shows.
 */
public abstract class BaseBlankFragment<P extends BaseFragmentPresenter> extends Fragment {
    protected WeakReference<View> mRootViewRef;
    protected View mRootView;
    private LinearLayout errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    protected abstract void initPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = new FrameLayout(inflater.getContext());
        return mRootView;
    }

    public void setRealContentView(int layoutRes) {
        LayoutInflater.from(mRootView.getContext()).inflate(layoutRes, (ViewGroup) mRootView, true);
    }

    /** The error view covers the whole root, and with it this view. */
    public void initErrorViewContainer(View view) {
    }

    public void initErrorView(int iconRes, int textRes) {
        errorView = new LinearLayout(mRootView.getContext());
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(0xFFFFFFFF);
        ImageView icon = new ImageView(mRootView.getContext());
        icon.setImageResource(iconRes);
        TextView text = new TextView(mRootView.getContext());
        text.setText(textRes);
        errorView.addView(icon);
        errorView.addView(text);
        errorView.setVisibility(View.GONE);
        ((ViewGroup) mRootView).addView(errorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setReloadClickListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void showErrorView(boolean show) {
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
