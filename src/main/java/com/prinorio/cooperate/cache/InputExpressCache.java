/*
 * Keeps the shared list of InputExpress entries. New entries are appended and persisted.
 * deleteCache removes one entry and shifts the position field of the entries after it, so their
 * positions close the gap.
 */
package com.prinorio.cooperate.cache;

import com.prinorio.cooperate.main.activity.express.InputExpress;
import com.prinorio.library.app.BaseListCache;

public class InputExpressCache extends BaseListCache<InputExpress> {
    private static InputExpressCache instance;

    private InputExpressCache() {
    }


    public synchronized static InputExpressCache getInstance() {
        if (instance == null) {
            instance = new InputExpressCache();
        }
        return instance;
    }


    /**
     * When an equal entry already exists, only the passed entry is persisted; the list keeps its
     * existing object.
     */
    public void addToCacheList(InputExpress entry) {
        if (entry == null) return;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).equals(entry)) {
                dbUtil.saveOrUpdate(entry);
                return;
            }
        }
        mList.add(entry);
        dbUtil.saveOrUpdate(entry);
    }

    /**
     * The entry is matched by identity (==), not equals. If no entry matches, index ends at the
     * list size, nothing is shifted, and the list is still saved.
     */
    public void deleteCache(InputExpress entry) {
        int index = 0;
        for (; index < mList.size(); index++) {
            if (mList.get(index) == entry) {
                mList.remove(index);
                break;
            }
        }
        // Each later entry's position drops by one. Removing index 1 from positions 0,1,2,3 leaves
        // 0,1,2.
        while (index < mList.size())
            mList.get(index++).position--;
        saveList();
    }

    @Override
    protected Class<InputExpress> getThisClass() {
        return InputExpress.class;
    }
}
