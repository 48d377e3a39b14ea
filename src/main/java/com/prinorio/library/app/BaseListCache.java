/*
 * Holds a list of T in memory, mirrored by the whole table of that entity. The list is filled from
 * the table whenever it is empty. saveList rewrites the whole table on the shared pool, while
 * addToCacheList and updateList write single rows at once.
 */
package com.prinorio.library.app;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>操作javabeen的列表
 */
public abstract class BaseListCache<T> extends BaseCache<T> {
    protected List<T> mList;

    protected BaseListCache() {
        mList = new ArrayList<>();
        getList();
    }

    public List<T> getList() {
        // A non-empty list is returned as is; the table is read only when the list is empty, so
        // rows written elsewhere are not seen until it empties.
        if (mList != null && !mList.isEmpty()) {
        } else {
            List<T> list = dbUtil.selectAll(getThisClass());
            if (list != null) {
                // Refills the same list object, so references handed out earlier see the new
                // contents.
                mList.clear();
                mList.addAll(list);
            }else {
                if (mList == null) {
                    mList=new ArrayList<>();
                }
                mList.clear();
            }
        }
        return mList;
    }

    public List<T> getList(DataResponse response) {
        // TODO: 加入异线程判断，是否可给UI交互，cacheList的异步机制
        getList();
        // The response fires at once only when the list already has items.
        if (mList.isEmpty()) {
            asyncGetList(response);
        }else {
            response.onResponse();
        }
        return mList;
    }

    public interface DataResponse {
        public void onError(Object error);

        public void onResponse();
    }


    public void asyncGetList(final DataResponse response) {
    }

    /**
     * change notSave to Save
     *
     * @param mList
     * @param isSave clear before set
     */
    public void setList(List<T> mList, boolean isSave) {
        if (isSave) {
            if (mList == null) {
                this.mList.clear();
            } else {
                // Adopts the caller's list without copying, so later changes the caller makes show
                // up in the cache.
                this.mList = mList;
            }
            saveList();
        } else {
            setList(mList);
        }
    }

    /**
     * Runs on the pool and returns before writing; mList is read when the task runs, not when this
     * is called, and copied so that one save at a time writes the table from a fixed list.
     */
    public void saveList() {
        dbUtil.run(new Runnable() {
            @Override
            public void run() {
                synchronized (BaseListCache.this) {
                    dbUtil.clearTable(getThisClass());
                    dbUtil.saveBindingId(new ArrayList<>(mList));
                }
            }
        });
    }

    public void updateList(T entry){
        dbUtil.replace(entry);
    }

    public void addToCacheList(T entry){
        if(entry==null)
            return;
        boolean isExist=false;
        for (int i=0;i<mList.size();i++){
            // equals decides duplicates; with identity equals, a different object holding the same
            // values is appended as a new item.
            if (mList.get(i).equals(entry)){
                dbUtil.saveOrUpdate(entry);
                isExist=true;
                break;
            }
        }
        if (!isExist){
            mList.add(entry);
            dbUtil.saveOrUpdate(entry);
        }
    }

    public void setList(List<T> arg) {
        if (mList == null) {
            getList();
        }
        if (arg != null) {
            // Appends rather than replaces: two items given to a cached list of three leave five,
            // and all five are saved.
            mList.addAll(arg);
            saveList();
        }
    }

    @Override
    public void clearCache() {
        // The table is cleared on the caller's thread, unlike saveList, which writes on the pool.
        dbUtil.clearTable(getThisClass());
        mList.clear();
    }
}
