/*
 * Filled once at class load and sized from Status.values(); any status left out keeps 0. Each
 * store catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0 instead
 * of making class initialization fail.
 */
package com.yy.only.news;

// Maps each NewsLoadTipView.Status ordinal to its switch case index.
final class StatusSwitchMap {
    static final int[] mapping = new int[NewsLoadTipView.Status.values().length];

    static {
        try {
            mapping[NewsLoadTipView.Status.LOADING_FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NewsLoadTipView.Status.LOADING_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NewsLoadTipView.Status.LOAD_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NewsLoadTipView.Status.LOAD_DONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
