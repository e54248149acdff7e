package com.yy.only.base.manager;

/**
 * Where the news presenter's channels come from.
 */
public interface NewsDataSource {
}
