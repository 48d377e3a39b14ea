/*
 * Keeps the shared list of StoreNotice entries identified by pmsgId and persists it through
 * BaseListCache. Additions through addToCacheList and checkData post the same StockCautionChange
 * size event used for stock cautions. addToList and removeFromList change the list without posting
 * it.
 */
package com.prinorio.cooperate.cache;

import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.StoreNotice;
import com.prinorio.cooperate.entry.event.StockCautionChange;
import com.prinorio.library.app.BaseListCache;

import java.util.ArrayList;
import java.util.List;

public class StoreNoticeCache extends BaseListCache<StoreNotice> {
    private static StoreNoticeCache instance;

    private StoreNoticeCache() {
    }

    public synchronized static StoreNoticeCache getInstance() {
        if (instance == null) {
            instance = new StoreNoticeCache();
        }
        return instance;
    }

    @Override
    public void addToCacheList(StoreNotice cacheEntry) {
        if (mList.contains(cacheEntry)) return;
        super.addToCacheList(cacheEntry);
        BaseApplication.getDefault().post(new StockCautionChange(mList.size()));
    }

    /**
     * Builds the intersection of the incoming notices and mList, using the incoming objects, and
     * passes it to setList with true. For example, mList {1,2,3} and notices {2,4} give {2}. A
     * null or empty argument returns without any change or event.
     */
    public void checkData(List<StoreNotice> notices) {
        if (notices == null || notices.isEmpty()) return;
        List<StoreNotice> list = new ArrayList<>();
        for (int i = 0; i < notices.size(); i++) {
            if (!mList.isEmpty() && mList.contains(notices.get(i))) {
                mList.remove(notices.get(i));
                list.add(notices.get(i));
            }
        }
        setList(list, true);
        BaseApplication.getDefault().post(new StockCautionChange(mList.size()));
    }

    /**
     * The list is saved even when the id was already present.
     */
    public void addToList(int pmsgId) {
        StoreNotice notice = new StoreNotice();
        notice.pmsgId = pmsgId;
        if (!mList.contains(notice))
            mList.add(notice);
        saveList();
    }

    /**
     * Removes from the list and deletes the row by pmsgId; no event is posted.
     */
    public void removeFromList(StoreNotice stockCaution) {
        getList().remove(stockCaution);
        dbUtil.deleteById(StoreNotice.class, stockCaution.pmsgId);
    }

    public int count() {
        return getList().size();
    }

    @Override
    protected Class<StoreNotice> getThisClass() {
        return StoreNotice.class;
    }
}
