/*
 * Keeps one cart per store id in a static map, holding that store's ShopCartGoods in mList along
 * with a cached total price and total count. getList loads the list from the database rows whose
 * smiid matches the store. add, addCount and deleteCount change one entry and shift the totals by
 * one step, while the sync methods merge fresh SupplyGoods data into cart entries and recompute
 * the totals from the whole list. Changes are written through dbUtil, either one row with
 * saveOrUpdate or the whole store with saveList. Listeners learn of changes through a
 * ShopCartRefreshing event carrying the instance, posted on a shared EventBus. getInstance must
 * supply a non-null store before any instance method runs, since they read mStore and mList.
 */
package com.prinorio.cooperate.entry.purchase;

import com.prinorio.cooperate.MyEventBusIndex;
import com.prinorio.cooperate.entry.event.ShopCartRefreshing;
import com.prinorio.cooperate.entry.event.ShopCartUpDate;
import com.prinorio.cooperate.entry.purchase.goods.ShopCartGoods;
import com.prinorio.cooperate.entry.purchase.goods.SupplyGoods;
import com.prinorio.library.api.DbUtil;
import com.prinorio.library.app.BaseListCache;
import com.prinorio.library.utils.CopyObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * shop cart cache in one store,use shop serial id store
 * each shop can cache many shop cart goods
 */
public class ShopCartCache extends BaseListCache<ShopCartGoods> {
    private static final long serialVersionUID = 2635171257317081520L;
    /**
     * Keyed by StoreMerchant.getSmiid, which returns supplierId; entries leave only through
     * destroyInstance or clearAllCache.
     */
    private static Map<Integer, ShopCartCache> cacheMap = new HashMap<>();
    /**
     * Replaced by getInstance when updateCache is true, so it holds the store object most recently
     * passed in; the list itself is kept.
     */
    private StoreMerchant mStore;
    //double pay price
    private double totalPrice;
    /**
     * Sum of entry counts; shifted by one step in add, addCount and deleteCount, and rebuilt from
     * mList by getTotalCount(boolean).
     */
    private int totalCount;
    private static EventBus mEventBusInstance;


    /**
     * Built on first use with the generated MyEventBusIndex and shared by every cart instance, so
     * subscribers must register on this bus, not on the default one.
     */
    public static EventBus getEventBus() {
        if (mEventBusInstance == null) {
            synchronized (ShopCartCache.class) {
                if (mEventBusInstance == null) {
                    mEventBusInstance = EventBus.builder().addIndex(new MyEventBusIndex()).build();
                }
            }
        }
        return mEventBusInstance;
    }

    public static ShopCartCache getInstance(StoreMerchant store) {
        // Passes updateCache as true, so an existing instance takes this store object.
        return getInstance(store, true);
    }

    /**
     * Two different StoreMerchant objects with the same supplierId, say 7, map to the same
     * instance; a null store throws before the map is read.
     */
    public static ShopCartCache getInstance(StoreMerchant store, boolean updateCache) {
        ShopCartCache cacheInstance;
        if (cacheMap == null)
            cacheMap = new HashMap<>();

        if (store == null)
            throw new NullPointerException("Cannot use null StoreMerchant instance ShopCartCache");
        if (cacheMap.get(store.getSmiid()) == null) {
            cacheInstance = new ShopCartCache(store);
            cacheMap.put(store.getSmiid(), cacheInstance);
        } else {
            cacheInstance = cacheMap.get(store.getSmiid());
            if (updateCache)
                cacheInstance.mStore = store;
        }
        return cacheInstance;
    }

    private ShopCartCache(StoreMerchant store) {
        if (store == null) {
            throw new NullPointerException("ShopCartCache cannot work,StoreMerchant is null");
        }
        mStore = store;
        // Loads saved rows at creation so the totals are ready before the first read.
        getList();
    }

    /**
     * Returns null only when no store is set. An empty list is reloaded from this store's saved
     * rows on each call; with none saved, both totals are reset to zero.
     */
    @Override
    public List<ShopCartGoods> getList() {
        if (mStore == null) {
            return null;
        } else if (mList == null || mList.isEmpty()) {
            List<ShopCartGoods> list = selectorFromCache();
            if (list != null && !list.isEmpty()) {
                mList = list;
                // Passing false sums the freshly assigned list without calling getList again.
                getTotalCount(false);
                getTotalPrice(false);
            } else {
                if (mList == null)
                    mList = new ArrayList<>();
                mList.clear();
                totalCount = 0;
                totalPrice = 0;
            }
        }
        return mList;
    }

    /**
     * selector form cache list <p/>
     *
     * @return 本店铺存入库中的商品，查询出错时为 null
     */
    private List<ShopCartGoods> selectorFromCache() {
        // Filters on the smiid column with the current store's supplierId.
        return dbUtil.selectByColumn(ShopCartGoods.class, "smiid", mStore.getSmiid());
    }

    @Override
    protected Class<ShopCartGoods> getThisClass() {
        return ShopCartGoods.class;
    }

    public boolean hasCartGoods(ShopCartGoods goods) {
        // Loads the list first; matching relies on ShopCartGoods.equals.
        getList();
        return mList.contains(goods);
    }

    /**
     * Copies cart counts onto the given items without touching mList, saving or posting events,
     * and returns the same list. Matched cart entries are removed from a copy, so one cart entry
     * feeds at most one item. Example: cart holds A with count 3 and the input is [A', B], so A'
     * gets count 3 and B gets this store's id and count 0.
     */
    public List<ShopCartGoods> updateCartGoods(List<ShopCartGoods> list) {
        ArrayList<ShopCartGoods> copyList = new ArrayList<>(mList.size());
        copyList.addAll(mList);
        for (ShopCartGoods temp : list) {
            boolean change = false;
            for (int i = 0; i < copyList.size(); i++) {
                ShopCartGoods cartGoods = copyList.get(i);
                if (temp.equals(cartGoods)) {
                    temp.setCount(cartGoods.getCount());
                    copyList.remove(cartGoods);
                    change = true;
                    break;
                }
            }
            if (!change) {
                temp.setSmiid(mStore.getSmiid());
                temp.setCount(0);
            }
        }
        copyList.clear();
        return list;
    }

    /**
     * Builds a new list in input order. Matched cart entries are refreshed in place and reused,
     * and unmatched goods become new ShopCartGoods tied to this store. mList is not replaced: the
     * totals are recomputed from it and saveList persists it. A null or empty input returns an
     * empty list and changes nothing.
     */
    public ArrayList<ShopCartGoods> syncGoodsInfo(ArrayList<SupplyGoods> list) {
        ArrayList<ShopCartGoods> newGoodsList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return newGoodsList;
        }
        ArrayList<ShopCartGoods> copyList = new ArrayList<>(mList.size());
        copyList.addAll(mList);

        for (SupplyGoods temp : list) {
            boolean change = false;
            for (int i = 0; i < copyList.size(); i++) {
                ShopCartGoods cartGoods = copyList.get(i);
                if (temp.equals(cartGoods)) {
                    cartGoods.syncFromGoods(temp);
                    newGoodsList.add(cartGoods);
                    copyList.remove(cartGoods);
                    change = true;
                    break;
                }
            }
            if (!change) {//如果未改变,从temp获取信息
                // The new entry is built by CopyObjectUtil.copy from temp and is not added to
                // mList.
                ShopCartGoods cartGoods = CopyObjectUtil.copy(ShopCartGoods.class, temp);
                cartGoods.setSmiid(mStore.getSmiid());
                newGoodsList.add(cartGoods);
            }
        }
        copyList.clear();

        getTotalPrice(false);
        getTotalCount(false);
        updateShopCart();
        saveList();
        return newGoodsList;
    }


    /**
     * Refreshes only the first matching entry, recomputes both totals from the list, saves that
     * row and posts a refresh; with no match nothing happens.
     */
    public void syncToCartGoods(SupplyGoods goods) {
        for (int i = 0; i < mList.size(); i++) {
            ShopCartGoods cartGoods = mList.get(i);
            if (goods.equals(cartGoods)) {
                cartGoods.syncFromGoods(goods);
                getTotalCount(true);//同步总数
                getTotalPrice(false);//更新总额
                saveToCache(cartGoods, true);
                updateShopCart();
                break;
            }
        }
    }

    /**
     * Keeps only cart entries that match an incoming good, in incoming order. Example: cart [A, B,
     * C] with input [C, A, D] becomes [C, A]: B is dropped, and D is ignored because it was never
     * in the cart. saveList then rewrites this store's rows, so B's row goes too. A null or empty
     * input empties the cart.
     */
    public void syncToCartGoods(List<SupplyGoods> shopGoodsList) {
        if (shopGoodsList == null || shopGoodsList.isEmpty()) {
            mList.clear();
            totalCount = 0;
            totalPrice = 0;
            setList(mList, true);
            updateShopCart();
            return;
        }
        ArrayList<ShopCartGoods> newGoodsList = new ArrayList<>();//新的订单列表数据

        for (SupplyGoods shopGoods : shopGoodsList) {
            for (int i = 0; i < mList.size(); i++) {
                ShopCartGoods cartGoods = mList.get(i);
                if (shopGoods.equals(cartGoods)) {
                    cartGoods.syncFromGoods(shopGoods);
                    newGoodsList.add(cartGoods);
                    // Removing during the loop is safe because the break ends the inner scan at
                    // once.
                    mList.remove(cartGoods);
                    break;
                }
            }
        }
        mList = newGoodsList;
        getTotalPrice(false);//同步总额
        getTotalCount(false);//同步总数
        saveList();
        updateShopCart();
    }


    /**
     * Non-cart goods are resolved to an existing entry or to a new copy. When the count after
     * addCount equals the minimum order quantity, this counts as the first step, so the entry is
     * appended to mList. Example: minimum 5 and unit price 2.0 take the count to 5, append the
     * entry, and add 10.0 to totalPrice and 5 to totalCount. A false from addCount leaves
     * everything unchanged.
     */
    public boolean add(SupplyGoods goods) {
        ShopCartGoods cartGoods;
        if (goods instanceof ShopCartGoods) {
            cartGoods = (ShopCartGoods) goods;
        } else {
            cartGoods = syncGoodsInfo(goods);
        }
        if (cartGoods.addCount()) {
            if (cartGoods.getCount() == cartGoods.getMinOrderQuantity()) {
                mList.add(cartGoods);
                saveToCache(cartGoods, true);

            } else {
                saveToCache(cartGoods, false);
            }
            totalPrice += cartGoods.getMinOrderQuantity() * cartGoods.getUnitPrice();
            totalCount += cartGoods.getMinOrderQuantity();
            updateShopCart();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the matching cart entry refreshed in place, or else a new copy tied to this store
     * that is neither listed nor saved.
     */
    public ShopCartGoods syncGoodsInfo(SupplyGoods goods) {
        getList();
        for (ShopCartGoods temp : mList) {
            if (temp.equals(goods)) {
                temp.syncFromGoods(goods);
                return temp;
            }
        }

        ShopCartGoods cartGoods = CopyObjectUtil.copy(ShopCartGoods.class, goods);
        cartGoods.setSmiid(mStore.getSmiid());

        return cartGoods;
    }

    /**
     * Count of the first entry whose sgiid matches, or 0 when there is none.
     */
    public double getCartGoodsCount(int sgiid) {
        getList();
        for (ShopCartGoods about : mList) {
            if (about.getSgiid() == sgiid) {
                return about.getCount();
            }
        }
        return 0;
    }


    /**
     * Cached value; it is not recomputed here.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public int getTotalCount() {
        return totalCount;
    }


    /**
     * true reloads first, which matters only when the list is empty; the sum then replaces the
     * running total.
     */
    public int getTotalCount(boolean updateView) {
        if (updateView)
            getList();
        totalCount = 0;
        for (ShopCartGoods temp : mList) {
            totalCount += temp.getCount();
        }
        return totalCount;
    }

    /**
     * Carries this instance so a listener can read its totals and list.
     */
    public void updateShopCart() {
        ShopCartRefreshing shopCartUpDate = new ShopCartRefreshing(this);
        getEventBus().post(shopCartUpDate);
    }


    /**
     * 增量
     *
     * @param cartGoods 要增加的商品实例
     * @return 无法增加时返回 false
     */
    public boolean addCount(ShopCartGoods cartGoods) {
        if (cartGoods.addCount()) {
            // The entry is not appended here, so it counts toward later recomputed totals only if
            // it is already in mList.
            totalPrice += cartGoods.getMinOrderQuantity() * cartGoods.getUnitPrice();
            totalCount += cartGoods.getMinOrderQuantity();
            updateShopCart();
            saveToCache(cartGoods, false);
            return true;
        } else {
            return false;
        }

    }

    /**
     * 购物车减量,当减成 0 的时候移除商品
     *
     * @param goods 要减少的商品
     */
    public ShopCartGoods deleteCount(SupplyGoods goods) {
        ShopCartGoods cartGoods;
        if (goods instanceof ShopCartGoods) {
            cartGoods = (ShopCartGoods) goods;
        } else {
            cartGoods = syncGoodsInfo(goods);
        }
        double sellPrice = cartGoods.getUnitPrice();
        if (cartGoods.reduceCount()) {
            // At zero or below, the entry leaves the list and its row is deleted by shopGoodsId; a
            // database error is only logged, and the in-memory removal still happens.
            if (cartGoods.getCount() <= 0) {
                mList.remove(cartGoods);
                try {
                    dbUtil.getDbManager().deleteById(ShopCartGoods.class, cartGoods.getShopGoodsId());
                } catch (DbException e) {
                    e.printStackTrace();
                }
            } else {
                saveToCache(cartGoods, false);
            }
            // Example: count 5, minimum 5 and price 2.0 reduce to 0, so the entry is removed, 10.0
            // comes off totalPrice and 5 off totalCount. When reduceCount fails the totals stay
            // unchanged, and the entry is still returned.
            totalPrice -= cartGoods.getMinOrderQuantity() * sellPrice;
            totalCount -= cartGoods.getMinOrderQuantity();
            updateShopCart();
        }
        return cartGoods;
    }

    public double getTotalPrice(boolean updateList) {
        if (updateList)
            getList();
        totalPrice = 0;
        // Sums each entry's getTotalPrice(true) and overwrites the running total.
        for (ShopCartGoods shopCart : mList)
            totalPrice += shopCart.getTotalPrice(true);
        return totalPrice;
    }

    /*
     *clear current store data
    */
    public void clearCurrentCache() {
        // A failed delete is only logged; the list and totals are still cleared and both events
        // are posted.
        try {
            // Deletes this store's ShopCartGoods rows only.
            dbUtil.getDbManager().delete(ShopCartGoods.class, WhereBuilder.b("smiid", "=", mStore.getSmiid()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        mList.clear();
        totalPrice = 0;
        totalCount = 0;
        updateShopCart();
        getEventBus().post(new ShopCartUpDate(true));
    }


    /**
     * 当前的店铺，获取地址，电话和 id 用
     *
     * @return
     */
    public StoreMerchant getStoreMerchant() {
        return mStore;
    }


    @Override
    public void clearCache() {
        // Resets the totals after the base clear, then posts a refresh and a ShopCartUpDate with
        // no argument, unlike the true passed by clearCurrentCache.
        super.clearCache();
        totalPrice = 0;
        totalCount = 0;
        updateShopCart();
        getEventBus().post(new ShopCartUpDate());
    }

    @Override
    public void saveList() {
        // Runs through dbUtil.run and reads mList when the task executes, one save at a time from
        // a copy. It deletes this store's rows before saving this list; other stores' rows stay.
        dbUtil.run(new Runnable() {
            @Override
            public void run() {
                synchronized (ShopCartCache.this) {
                    try {
                        // A failed delete is only logged, and the save that follows still runs.
                        dbUtil.getDbManager().delete(ShopCartGoods.class, WhereBuilder.b("smiid", "=", mStore.getSmiid()));
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    dbUtil.saveBindingId(new ArrayList<>(mList));
                }
            }
        });
    }

    public void saveNewList(List<ShopCartGoods> list) {
        // Totals are recomputed from mList after setList and a refresh is posted; no row is saved
        // here beyond what setList does.
        setList(list, true);
        getTotalCount(false);
        getTotalPrice(false);
        updateShopCart();
    }


    /**
     * 将商品存入本地库,如果已存在则更新
     *
     * @param cartGoods 存在缓存或者库中
     */
    public void saveToCache(ShopCartGoods cartGoods, boolean updateData) {
        // Writes the one row with saveOrUpdate and posts no event; callers post their own refresh.
        dbUtil.saveOrUpdate(cartGoods);
    }

    public static void destroyInstance(StoreMerchant storeMerchant) {
        // A null store drops every instance; either way only memory is cleared, so the next
        // getInstance rereads the saved rows.
        if (storeMerchant == null)
            cacheMap.clear();
        else
            cacheMap.remove(storeMerchant.getSmiid());
    }


    public static void clearAllCache() {
        // Drops all instances and empties the ShopCartGoods table for every store; carts still
        // referenced elsewhere keep their in-memory lists.
        if (cacheMap != null)
            cacheMap.clear();
        DbUtil.getInstance().clearTable(ShopCartGoods.class);
        getEventBus().post(new ShopCartUpDate());
    }
}
