/*
 * Keeps the shared list of StockCaution entries identified by sgiid and persists it through
 * BaseListCache. Most changes post a StockCautionChange event carrying the current list size on
 * BaseApplication.getDefault(). Entries come from single additions, from bulk id arrays, or are
 * pruned against a server list in checkList.
 */
package com.prinorio.cooperate.cache;

import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.StockCautionChange;
import com.prinorio.cooperate.entry.stock.StockCaution;
import com.prinorio.library.app.BaseListCache;

import java.util.List;

public class StockCautionCache extends BaseListCache<StockCaution> {
    private static StockCautionCache instance;

    private StockCautionCache() {
    }


    public synchronized static StockCautionCache getInstance() {
        if (instance == null) {
            instance = new StockCautionCache();
        }
        return instance;
    }

    @Override
    protected Class<StockCaution> getThisClass() {
        return StockCaution.class;
    }

    @Override
    public void addToCacheList(StockCaution cacheEntry) {
        // Duplicates are ignored without posting an event.
        if (mList.contains(cacheEntry)) return;
        super.addToCacheList(cacheEntry);
        BaseApplication.getDefault().post(new StockCautionChange(mList.size()));
    }

    /**
     * Because contains is checked against the growing mList, a repeated id is added once. For [5,
     * 5, 7] on an empty list, two entries are added. The list is saved and the event posted only
     * if at least one entry was new.
     */
    public void addToList(int[] sgiids) {
        boolean change = false;
        for (int i = 0; i < sgiids.length; i++) {
            StockCaution hot = new StockCaution();
            hot.sgiid = sgiids[i];
            if (!mList.contains(hot)) {
                mList.add(hot);
                change = true;
            }
        }
        if (change) {
            saveList();
            BaseApplication.getDefault().post(new StockCautionChange(mList.size()));
        }

    }

    /**
     * Removes the entry from the list and deletes its database row by sgiid, then always posts the
     * new count.
     */
    public void removeFromList(StockCaution stockCaution) {
        getList().remove(stockCaution);
        dbUtil.deleteById(StockCaution.class, stockCaution.sgiid);
        BaseApplication.getDefault().post(new StockCautionChange(mList.size()));
    }

    /**
     * Keeps only the entries also present in cautions. A null or empty argument leaves the list
     * untouched, but the count is still posted.
     */
    public void checkList(List<StockCaution> cautions) {
        if (cautions != null && !cautions.isEmpty()) {
            getList().retainAll(cautions);
            saveList();
        }
        BaseApplication.getDefault().post(new StockCautionChange(mList.size()));
    }

    public int count() {
        return getList().size();
    }
}
