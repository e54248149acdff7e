/*
 * Handles clicks on a NewsLoadTipView by running the application-wide AdActionHandler; when
 * BaseApplication has none, the click does nothing.
 */
package com.yy.only.news;

import android.view.View;

import com.yy.only.base.BaseApplication;
import com.yy.only.base.manager.AdActionHandler;

final class LoadTipClickListener implements View.OnClickListener {
    final NewsLoadTipView tipView;

    LoadTipClickListener(NewsLoadTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public final void onClick(View v) {
        AdActionHandler actionHandler = BaseApplication.getInstance().getAdActionHandler();
        if (actionHandler != null) {
            actionHandler.perform();
        }
    }
}
