/*
 * A news data source that keeps only the Context it was built with and adds no methods of its own.
 */
package com.yy.only.data;

import android.content.Context;

import com.yy.only.base.manager.NewsDataSource;

public class ContextNewsDataSource implements NewsDataSource {
    private final Context context;

    public ContextNewsDataSource(Context context) {
        this.context = context;
    }
}
