/*
 * Footer view that shows either a loading spinner or a tap-to-retry prompt for a news list.
 * setStatus switches among the four Status values and sets the container height: 200dp for the
 * first load and for failures, 30dp when loading more. LOAD_DONE hides the container. The view
 * starts in LOADING_FIRST, and taps on the failed prompt go to LoadTipClickListener, which holds
 * this view.
 */
package com.yy.only.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.only.xingshiwenzi.R;
import com.yy.only.base.utils.DisplayUtil;

public class NewsLoadTipView extends FrameLayout {

    private View loadingContainer;
    private View failedContainer;
    private View loadingView;
    /**
     * Keeps the last value passed to setStatus.
     */
    private Status status;

    public NewsLoadTipView(Context context) {
        super(context);
        initView();
    }

    public NewsLoadTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
    	inflate(getContext(), R.layout.item_bottom_loading, this);
        loadingContainer = findViewById(R.id.loading_container);
        failedContainer = findViewById(R.id.loading_failed_container);
        loadingView = findViewById(R.id.loading_view);

        failedContainer.setOnClickListener(new LoadTipClickListener(this));
        setStatus(Status.LOADING_FIRST);
    }

    public final void setStatus(Status status) {
        this.status = status;
        switch (this.status) {
            case LOADING_FIRST:
            case LOADING_MORE:
                loadingContainer.setVisibility(VISIBLE);
                failedContainer.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);

                // With no layout params yet, the defaults are MATCH_PARENT width and WRAP_CONTENT
                // height. The height is then set to 200dp for the first load or 30dp for
                // loading more.
                ViewGroup.LayoutParams params = loadingContainer.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                if (this.status == Status.LOADING_FIRST) {
                    params.height = DisplayUtil.dpToPx(200f);
                } else {
                    params.height = DisplayUtil.dpToPx(30f);
                }
                loadingContainer.setLayoutParams(params);
                break;
            case LOAD_FAILED:
                // Failures always use the 200dp height, whether the params exist or are newly
                // built.
                ViewGroup.LayoutParams failedParams = loadingContainer.getLayoutParams();
                if (failedParams == null) {
                    failedParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(200f));
                } else {
                    failedParams.height = DisplayUtil.dpToPx(200f);
                }
                loadingContainer.setLayoutParams(failedParams);

                loadingContainer.setVisibility(VISIBLE);
                failedContainer.setVisibility(VISIBLE);
                // The spinner is hidden so that only the failed prompt shows inside the container.
                loadingView.setVisibility(GONE);
                break;
            case LOAD_DONE:
                // Only the outer container is hidden. The next loading or failed status sets the
                // inner visibilities again.
                loadingContainer.setVisibility(GONE);
                break;
        }
    }

    public enum Status {
        LOADING_FIRST, LOADING_MORE, LOAD_FAILED, LOAD_DONE
    }
}
