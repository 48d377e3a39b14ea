/*
 * Base for caches backed by one entity table, supplying the shared database helper and requiring
 * subclasses to name their entity class.
 */
package com.prinorio.library.app;

import com.prinorio.library.api.DbUtil;

public abstract class BaseCache<T> {
    public DbUtil dbUtil=DbUtil.getInstance();
    //清除缓存
    public abstract void clearCache();

    protected abstract Class<T> getThisClass();
}
