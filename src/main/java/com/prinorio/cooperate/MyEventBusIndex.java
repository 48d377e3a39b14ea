/*
 * Maps each subscriber class to a fixed list of its event-handling methods, so EventBus can find
 * subscribers without scanning every declared method. The static block fills the shared map once
 * through putIndex. BaseApplication hands an instance to the EventBus builder, and EventBus asks
 * getSubscriberInfo for each class it registers. Each entry gives a method name, its event type,
 * delivery on the main thread and, in some entries, priority 1 instead of the default 0. Method
 * names are resolved against the real classes, so renaming a handler or changing its event type
 * must be mirrored here.
 */
package com.prinorio.cooperate;

import com.prinorio.cooperate.entry.event.ChangeOrderStatus;
import com.prinorio.cooperate.entry.event.CheckOrderPriceChange;
import com.prinorio.cooperate.entry.event.ConfirmOrderEvent;
import com.prinorio.cooperate.entry.event.EaseMessageReceive;
import com.prinorio.cooperate.entry.event.FinishExpressSendEvent;
import com.prinorio.cooperate.entry.event.MainPagerChangeEvent;
import com.prinorio.cooperate.entry.event.MessageRead;
import com.prinorio.cooperate.entry.event.NewOrderEvent;
import com.prinorio.cooperate.entry.event.RefreshOrder;
import com.prinorio.cooperate.entry.event.RefreshStoreOrder;
import com.prinorio.cooperate.entry.event.ShopCartRefreshing;
import com.prinorio.cooperate.entry.event.ShopCartUpDate;
import com.prinorio.cooperate.entry.event.StockCautionChange;
import com.prinorio.cooperate.main.MainActivity;
import com.prinorio.cooperate.main.activity.purchase.OrderCheckAct;
import com.prinorio.cooperate.main.express.CallPickUpActivity;
import com.prinorio.cooperate.main.homepager.HomepagerFragment;
import com.prinorio.cooperate.main.order.AppOrderFragment;
import com.prinorio.cooperate.main.order.OrderAdapter;
import com.prinorio.cooperate.main.order.OrderFragment;
import com.prinorio.cooperate.main.order.StoreOrderFragment;
import com.prinorio.cooperate.main.order.WaitDeliveryFragment;
import com.prinorio.cooperate.main.purchase.shopcart.ShopCartHolder;
import com.prinorio.cooperate.main.purchase.supplier.StoreActivity;
import com.prinorio.cooperate.main.tab.mine.MineFragment;
import com.prinorio.cooperate.main.tab.todayfinancial.TodayFinancialFragment;
import com.prinorio.library.eventbus.NoticeAction;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * 全应用 事件总线订阅者索引列表
 * 此类由 EventBus annotation processor自动生成
 */
public class MyEventBusIndex implements SubscriberInfoIndex {

    /**
     * Keyed by subscriber class, with one entry per class; it is written only in the static
     * initializer and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {

        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells EventBus to go on to the subscriber's superclasses, so handlers
        // declared in a parent class are found as well.
        putIndex(new SimpleSubscriberInfo(ShopCartHolder.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onShopCartRefresh", ShopCartRefreshing.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WaitDeliveryFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onConfirmOrder", ConfirmOrderEvent.class, ThreadMode.MAIN),
        }));

        // onEvent takes String, so every String posted to the bus is delivered to MainActivity.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNoticeAction", NoticeAction.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", String.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onChangeOrderStatus", ChangeOrderStatus.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderAdapter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onChatReceive", EaseMessageReceive.class, ThreadMode.MAIN),
        }));

        // MainPagerChangeEvent is also handled by HomepagerFragment, MineFragment and
        // AppOrderFragment. AppOrderFragment's entry has priority 1, so it is ordered ahead of the
        // other three, which have the default 0.
        putIndex(new SimpleSubscriberInfo(TodayFinancialFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPageChange", MainPagerChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderCheckAct.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onCheckOrderPriceChange", CheckOrderPriceChange.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(StoreActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRefreshGoods", ShopCartUpDate.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CallPickUpActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFinishExpressSend", FinishExpressSendEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomepagerFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPageChange", MainPagerChangeEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onNewOrder", NewOrderEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onNoticeCountChange", StockCautionChange.class, ThreadMode.MAIN),
        }));

        // These entries use the five-argument form: priority 1 and not sticky. For
        // ChangeOrderStatus, for example, OrderFragment and AppOrderFragment are therefore ordered
        // before MainActivity, whose three-argument entry gets priority 0.
        putIndex(new SimpleSubscriberInfo(OrderFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onChangeOrderStatus", ChangeOrderStatus.class, ThreadMode.MAIN, 1, false),
                new SubscriberMethodInfo("onChatReceive", EaseMessageReceive.class, ThreadMode.MAIN, 1, false),
                new SubscriberMethodInfo("onMessageRead", MessageRead.class, ThreadMode.MAIN, 1, false),
                new SubscriberMethodInfo("onNoticeAction", NoticeAction.class, ThreadMode.MAIN, 1, false),
        }));

        putIndex(new SimpleSubscriberInfo(AppOrderFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRefreshOrder", RefreshOrder.class, ThreadMode.MAIN, 1, false),
                new SubscriberMethodInfo("onChangeOrderStatus", ChangeOrderStatus.class, ThreadMode.MAIN, 1, false),
                new SubscriberMethodInfo("onNewOrder", NewOrderEvent.class, ThreadMode.MAIN, 1, false),
                new SubscriberMethodInfo("onConfirmOrder", ConfirmOrderEvent.class, ThreadMode.MAIN, 1, false),
                new SubscriberMethodInfo("onPageChange", MainPagerChangeEvent.class, ThreadMode.MAIN, 1, false),
                new SubscriberMethodInfo("onMessageRead", MessageRead.class, ThreadMode.MAIN, 1, false),
        }));

        // Same method name as AppOrderFragment's handler, but the event type here is
        // RefreshStoreOrder rather than RefreshOrder.
        putIndex(new SimpleSubscriberInfo(StoreOrderFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRefreshOrder", RefreshStoreOrder.class, ThreadMode.MAIN, 1, false),
        }));

        putIndex(new SimpleSubscriberInfo(MineFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPageChange", MainPagerChangeEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // A second entry for the same class would replace the first, because the map keeps one
        // value per key.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // For a class that is not listed, the lookup returns null, and EventBus then finds that
        // class's handlers by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
