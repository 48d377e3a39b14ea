/*
 * Keeps one entity of type T in memory, mirrored as the sole row of its table. The constructor
 * loads the first stored row or a fresh instance. Saves clear the table and insert the current
 * entry, and setEntry passes incoming values through compareAndChangeEntry before saving.
 */
package com.prinorio.library.app;

/**
 * <p>数据库的快捷操作
 */
public abstract class BaseEntryCache<T> extends BaseCache<T> {


    protected T mEntry;

    protected BaseEntryCache() {
        getEntry();
    }

    /**
     * change notSave to Save
     * @param entry
     * @param isSave
     */
    public void setEntry(T entry,boolean isSave){
        if (isSave){
            T tmp = mEntry;
            mEntry =entry;
            // saveEntry now writes the passed entry, replacing whatever row was stored.
            saveEntry();
        }else {
            setEntry(entry);
        }
    }

    public T getEntry() {
        if (mEntry == null) {
            // Only the first row is taken; any further rows are ignored.
            mEntry = (T)dbUtil.selectFrist(getThisClass());
            if (mEntry==null){
                // newThisEntry needs an accessible no-argument constructor; if it returns null,
                // the next getEntry tries the table again.
                mEntry=newThisEntry();
            }
        }
        return mEntry;
    }

    public void saveEntry(){
        // Clearing before the insert keeps the table at a single row.
        dbUtil.clearTable(getThisClass());
        dbUtil.saveBindingId(mEntry);
    }

    public void setEntry(T entry) {
        if (mEntry == null) {
            getEntry();
        }
        if (entry != null) {
            // saveEntry writes mEntry, not entry, so only the values compareAndChangeEntry copies
            // into mEntry are stored; the base hook copies nothing.
            compareAndChangeEntry(entry);
            saveEntry();
        }
    }

    public void updateEntry(T entry, String...columnName){
        if (entry != null) {
            compareAndChangeEntry(entry);
            // Writes the named columns of the passed entry itself, not of mEntry.
            dbUtil.update(entry,columnName);
        }
    }

    protected T newThisEntry(){
        try {
            return getThisClass().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void compareAndChangeEntry(T newEntry) {

    }

    @Override
    public void clearCache(){
        dbUtil.clearTable(getThisClass());
        mEntry=newThisEntry();
    }
}
