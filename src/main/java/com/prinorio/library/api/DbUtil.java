/*
 * Wraps one database manager opened with a fixed file name and schema version. Query, save, update
 * and delete helpers each catch the manager's failures, log them under the class's simple name,
 * and return null or nothing instead of throwing. A cached thread pool runs tasks given to run off
 * the caller's thread, and BaseListCache saves through it. All callers reach the one shared
 * instance through getInstance.
 */
package com.prinorio.library.api;

import com.elvishew.xlog.XLog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.DbManager;
import org.xutils.db.DbManagerImpl;
import org.xutils.ex.DbException;

public class DbUtil {

    private DbManager.DaoConfig mdbConfig;

    private DbManager mDbManager;

    private final String DB_NAME = "ehu_station.db";

    /**
     * Schema version handed to the manager's config together with the file name.
     */
    private final int DB_VERSION = 20;
    private ExecutorService msExecutor;

    private DbUtil() {
        // The config must be complete before the manager is built, since DbManagerImpl.getInstance
        // takes it as its only argument.
        mdbConfig = new DbManager.DaoConfig().setDbName(DB_NAME).setDbVersion(DB_VERSION);
        mDbManager = DbManagerImpl.getInstance(mdbConfig);
        // A cached pool makes threads on demand and reuses idle ones, so tasks passed to run are
        // not queued behind each other and may run at the same time.
        msExecutor= Executors.newCachedThreadPool();
    }

    /**
     * Reading the holder's field here builds the nested holder, and with it the instance, when
     * DbUtil itself is first loaded.
     */
    private static DbUtil instance = DbUtilsInstance.instance;

    private static class DbUtilsInstance{
        private static DbUtil instance=new DbUtil();
    }

    /**
     * Normally returns the holder-built instance; the null branch builds a new one and stores it
     * in both static fields.
     */
    public static DbUtil getInstance(){
        if (instance==null)
            instance=DbUtilsInstance.instance=new DbUtil();

        return instance;
    }

    public DbManager getDbManager() {
        return mDbManager;
    }

    /**
     * A null entity is logged and never reaches the manager.
     */
    public void delete(Object object) {
        if (object != null) {
            try {
                mDbManager.delete(object);
            } catch (Exception e) {
                XLog.tag(TAG()).e("delete error:" + e.getMessage());
            }
        } else {
            XLog.tag(TAG()).e("delete NULL");
        }
    }

    /**
     * Returns the first row of the entity's table, or null both when the table is empty and when
     * the query throws; callers cannot tell the two apart.
     */
    public <T> T selectFrist(Class<T> clazz) {
        T result = null;
        try {
            result = mDbManager.selector(clazz).findFirst();
        } catch (Exception e) {
            XLog.tag(TAG()).e("select first error:" + e.getMessage());
        }
        return result;
    }

    /**
     * Null only when the query throws; otherwise whatever list the selector returns.
     */
    public <T> List<T> selectAll(Class<T> clazz) {
        List<T> mDatas = null;
        try {
            mDatas = mDbManager.selector(clazz).findAll();
        } catch (Exception e) {
            XLog.tag(TAG()).e("select all error:" + e.getMessage());
        }
        return mDatas;
    }

    public <T> T selectById(Class<T> clazz, Object id) {
        T result = null;
        try {
            result = mDbManager.findById(clazz, id);
        } catch (Exception e) {
            XLog.tag(TAG()).e("select by id error:" + e.getMessage());
        }
        return result;
    }

    /**
     * Plain equality on one column, so id may be a value of any column, not only the key.
     */
    public <T> List<T> selectByColumn(Class<T> clazz,String column,Object id) {
        List<T> result = null;

        try {
            result = mDbManager.selector(clazz).where(column, "=", id).findAll();
        } catch (Exception e) {
            XLog.tag(TAG()).e("select by id error:" + e.getMessage());
        }
        return result;
    }

    /**
     * Failures are logged and swallowed, so callers cannot tell whether a row was removed.
     */
    public <T> void deleteById(Class<T> clazz, Object id) {
        try {
            mDbManager.deleteById(clazz, id);
        } catch (Exception e) {
            XLog.tag(TAG()).e("delete by id error:" + e.getMessage());
        }
    }

    /**
     * Deletes every row but keeps the table, unlike dropTable below.
     */
    public <T> void clearTable(Class<T> clazz) {
        try {
            mDbManager.delete(clazz);
        } catch (Exception e) {
            XLog.tag(TAG()).e("clear table error:" + e.getMessage());
        }
    }

    public <T> void dropTable(Class<T> clazz) {
        try {
            mDbManager.dropTable(clazz);
        } catch (Exception e) {
            XLog.tag(TAG()).e("drop table error:" + e.getMessage());
        }

    }

    public void saveOrUpdate(Object obj) {
        try {
            mDbManager.saveOrUpdate(obj);
        } catch (Exception e) {
            XLog.tag(TAG()).e("save or update error:" + e.getMessage());
        }
    }

    /**
     * Inserts and writes generated ids back into the entity; BaseListCache passes a whole list
     * here.
     */
    public void saveBindingId(Object obj) {
        try {
            mDbManager.saveBindingId(obj);
        } catch (Exception e) {
            XLog.tag(TAG()).e("save bingding id error:" + e.getMessage());
        }
    }

    /**
     *
     * @param obj
     *  obj The entity must have a property annotated by @Id or @Column(isId=true)
     *
     */
    public void replace(Object obj) {
        try {
            mDbManager.replace(obj);
        } catch (Exception e) {
            XLog.tag(TAG()).e("replace error:" + e.getMessage());
        }
    }

    /**
     * @param entry the entity to update
     * @param updateColumnNames the columns to update,
     * e.g. update(entry, "code","age","name")
     */
    public void update(Object entry,String ... updateColumnNames){
        // Only DbException is caught here, unlike the other helpers, so a runtime exception from
        // the update reaches the caller.
        try {
            mDbManager.update(entry  ,updateColumnNames);
        } catch (DbException e) {
            XLog.tag(TAG()).e("update entry error:" + e.getMessage());
        }
    }

    /**
     * Computed on each call from the runtime class, so a subclass would log under its own name.
     */
    private String TAG() {
        return getClass().getSimpleName();
    }

    /**
     * Fire and forget: no result or completion signal, and an exception thrown by the task is not
     * logged here.
     */
    public void run(Runnable runnable){
        msExecutor.execute(runnable);
    }
}
