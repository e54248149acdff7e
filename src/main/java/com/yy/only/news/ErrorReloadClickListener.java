/*
 * Retries the article load on click: it hides the fragment's error view first, then asks the
 * fragment to load the news details again.
 */
package com.yy.only.news;

import android.view.View;

final class ErrorReloadClickListener implements View.OnClickListener {
    final NNFArticleWebFragment fragment;

    ErrorReloadClickListener(NNFArticleWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.showErrorView(false);
        this.fragment.loadNewsDetails();
    }
}
