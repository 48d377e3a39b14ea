/*
 * Drives a floating shopping-cart bar in a host screen: it finds its views through
 * ShopCartContent, shows the item count, total and shipping text from a ShopCartCache and a
 * StoreMerchant, and opens a ShopCartPop listing the cart. The constructor finds views, binds the
 * cache, installs click handlers and registers on the cache's event bus, so unRegister must be
 * called when the host goes away. Each ShopCartRefreshing event recomputes the button text, price
 * row and badge. Checkout needs a non-empty cart whose total, rounded to one decimal, reaches the
 * send-up minimum. A checkout chosen in the popup waits until the cover's fade-out ends, and a
 * circular image can be flown from a tapped view to the cart icon along a Bezier path.
 */
package com.prinorio.cooperate.main.purchase.shopcart;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.event.ShopCartRefreshing;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.main.activity.purchase.OrderConfirmActivity;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.views.BadgeView;
import com.prinorio.library.views.CircleImageView;
import com.prinorio.library.views.bezier.BezierAnimation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车的悬浮控制
 */

public class ShopCartHolder implements ShopCartPop.onPopViewChangeListener{
    private RelativeLayout shopCartContent;
    private ShopCartContent content;
    /**
     * Taken from the cache, but refreshStoreMerchant can replace it independently.
     */
    private StoreMerchant storeMerchant;
    private View cover;
    private View shopCartFrame;
    private LinearLayout priceLay;
    private ImageView shopCart;
    private BadgeView shopMark;
    private TextView shipRates;
    private TextView totalPriceText;
    private TextView shipRatesSmall;
    private TextView confirm;
    private View bottomDivide;

    private ShopCartCache shopCartCache;
    private ShopCartPop shopCartPop;

    /**
     * Created lazily on the first dismiss and reused afterwards.
     */
    private AlphaAnimation hideAnimation;
    /**
     * Set by confirm() from the popup and consumed when the hide animation ends.
     */
    private boolean requestConfirm = false;
    /**
     * Target top-left corner of the flying circle; x == 0 marks it as not yet computed.
     */
    private int[] endLoc = new int[2];
    private static final int DIAMETER = ScreenUtils.dpToPx(35);
    /**
     * Status bar height, subtracted to shift window coordinates into the cart container.
     */
    private int contentTop;

    /**
     * 初始化时找到布局的控件
     */

    private void assignViews() {
        shopCartContent = content.findView(R.id.shop_cart_content);
        cover = content.findView(R.id.cover);
        priceLay = content.findView(R.id.price_lay);
        shipRates = content.findView(R.id.ship_rates);
        totalPriceText = content.findView(R.id.total_price);
        shipRatesSmall = content.findView(R.id.ship_rates_small);
        confirm = content.findView(R.id.confirm);
        bottomDivide = content.findView(R.id.bottom_divide);

        shopCart = content.findView(R.id.shop_cart);
        shopCartFrame = content.findView(R.id.shop_cart_frame);
        // When the icon's parent holds only the icon, a new badge is built; otherwise the parent's
        // second child is cast and reused as the badge.
        if (shopCart != null && shopCart.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) shopCart.getParent();
            if (parent.getChildCount() == 1) {
                shopMark = new BadgeView(content.getContext(), shopCart);
                shopMark.setBadgePosition(2);
                shopMark.setTextSize(8);
                shopMark.setBadgeMargin(0);
                // setElevation exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    shopMark.setElevation(ScreenUtils.dpToPx(2));
                }
            } else {
                shopMark = (BadgeView) parent.getChildAt(1);
            }
        }
    }


    /**
     * 进行view的寻找，监听事件以及设置主要的显示数据
     * @param content 购物车所属的content
     * @param shopCartCache 缓存的购物车
     */
    public ShopCartHolder(ShopCartContent content, ShopCartCache shopCartCache) {
        this.content = content;
        // Views must be found before the cache is bound, because initViews writes to them.
        assignViews();
        setShopCartCache(shopCartCache);
        initAction();
        // The bus keeps this holder until unRegister is called.
        ShopCartCache.getEventBus().register(this);
    }

    /**
     * 设置购物车及商店信息
     * @param shopCartCache 购物车
     */
    public void setShopCartCache(ShopCartCache shopCartCache) {
        this.shopCartCache = shopCartCache;
        this.storeMerchant = shopCartCache.getStoreMerchant();
        // The popup is built once and only retargeted later, so its listener stays set.
        if (shopCartPop == null) {
            shopCartPop = new ShopCartPop(content, shopCartCache);
            shopCartPop.setListener(this);
        } else {
            shopCartPop.setShopCartCache(shopCartCache);
        }
        initViews();
    }

    private void initViews() {
        confirm.setText(getConfirmText());
        refreshPriceLay();
        refreshShopIcon();
    }

    private void initAction() {
        shopCartFrame.setOnClickListener(clickListener);
        confirm.setOnClickListener(clickListener);
    }

    /**
     * 切换购物车的显示状态，及挑选的商品数量
     */
    private void refreshShopIcon() {
        // The badge counts list entries; an empty list hides it and deselects the icon.
        shopMark.setText(String.valueOf(shopCartCache.getList().size()));
        if (shopCartCache.getList().size() == 0) {
            shopCart.setSelected(false);
            shopMark.hide();
        } else {
            shopCart.setSelected(true);
            shopMark.show();
        }
    }

    /**
     * 价格的显示状态刷新
     */
    private void refreshPriceLay() {
        double totalPrice = shopCartCache.getTotalPrice();
        // With an empty cart only the large shipping-fee line is shown.
        if (shopCartCache.getList().isEmpty()) {
            String freightText = content.getContext().getString(R.string.also_need_shipping_fee) + "￥" +
                    MoneyTextUtil.getText(storeMerchant.getSmiDistribution(), 2);
            shipRates.setText(freightText);
            shipRates.setVisibility(View.VISIBLE);
            totalPriceText.setVisibility(View.GONE);
            shipRatesSmall.setVisibility(View.GONE);
        } else {
            // A free-shipping threshold of 0 means none. With threshold 50, a total of 30 shows
            // the total plus the small fee line, and 50 or more shows the total alone; this
            // compares the unrounded total.
            if (storeMerchant.getSmiWithFree() == 0 || shopCartCache.getTotalPrice() < storeMerchant.getSmiWithFree()) {
                shipRates.setVisibility(View.GONE);
                totalPriceText.setVisibility(View.VISIBLE);
                MoneyTextUtil.setText(totalPrice, totalPriceText);
                String freightText = content.getContext().getString(R.string.also_need_shipping_fee) + "￥" +
                        MoneyTextUtil.getText(storeMerchant.getSmiDistribution(), 2);
                shipRatesSmall.setVisibility(View.VISIBLE);
                shipRatesSmall.setText(freightText);
            } else {
                shipRates.setVisibility(View.GONE);
                shipRatesSmall.setVisibility(View.GONE);
                totalPriceText.setVisibility(View.VISIBLE);
                MoneyTextUtil.setText(totalPrice, totalPriceText);
            }
        }
    }


    /**
     * 计算距起送价所差的价格，获取提交按钮显示的文字
     * @return String
     */
    public String getConfirmText() {
        StringBuilder builder = new StringBuilder();
        // Math.rint rounds to one decimal, with ties to even, for example 19.96 -> 199.6 -> 200 ->
        // 20.0.
        double total = (Math.rint(shopCartCache.getTotalPrice() * 10)) / 10;
        // An empty total shows the minimum order itself; the method also sets the button's
        // selected state as a side effect.
        if (total == 0) {
            builder.append('￥');
            builder.append(MoneyTextUtil.getText(storeMerchant.getSmiSendUp(), 2));
            builder.append(content.getContext().getString(R.string.start_send_up));
            confirm.setSelected(false);
        } else if (total < storeMerchant.getSmiSendUp()) {
            builder.append(content.getContext().getString(R.string.has_short));
            builder.append('￥');
            builder.append(MoneyTextUtil.getText(storeMerchant.getSmiSendUp() - total, 2));
            confirm.setSelected(false);
        } else {
            builder.append(content.getContext().getString(R.string.to_settle_accounts));
            confirm.setSelected(true);
        }
        return builder.toString();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shop_cart_frame:
                    // The popup opens only when the cart has entries.
                    if (!shopCartCache.getList().isEmpty()) {
                        shopCartPop.show(shopCartContent);
                    }
                    break;
                case R.id.confirm:
                    // Checkout requires a non-empty cart and a one-decimal total of at least the
                    // send-up minimum.
                    if (!shopCartCache.getList().isEmpty() && storeMerchant.getSmiSendUp() <= (Math.rint(shopCartCache.getTotalPrice() * 10)) / 10) {
                        requestConfirm();
                    }
                    break;
            }
        }
    };

    /**
     * 刷新购物车布局
     * @param merchant
     */
    public void refreshStoreMerchant(StoreMerchant merchant) {
        this.storeMerchant = merchant;
        // Reuses the event handler; it ignores its argument, so null is accepted.
        onShopCartRefresh(null);
    }

    /*************************** 空事件刷新 ************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCartRefresh(ShopCartRefreshing event) {
        // ThreadMode.MAIN delivers this on the main thread, so views can be updated directly; it
        // reads the current cache and merchant.
        confirm.setText(getConfirmText());
        refreshPriceLay();
        refreshShopIcon();
    }

    /**
     * 注销eventbus
     */
    public void unRegister() {
        ShopCartCache.getEventBus().unregister(this);
    }

    // 这个方法可以让图片产生动画
    public void bindBezierAnima(ImageView animationView) {
        // The end point is computed once, so later moves of the cart icon are not picked up.
        if (endLoc[0] == 0) {
            // Window coordinates are shifted by the status bar height to place views inside
            // shopCartContent.
            contentTop = ScreenUtils.getStatusHeight();
            int[] loc = new int[2];
            shopCart.getLocationInWindow(loc);
            // The icon's centre; subtracting DIAMETER/2 targets the circle's top-left corner.
            endLoc[0] = loc[0] + shopCart.getWidth() / 2 - DIAMETER / 2;
            endLoc[1] = loc[1] + shopCart.getHeight() / 2 - DIAMETER / 2 - contentTop;
        }

        int[] loc = new int[2];
        animationView.getLocationInWindow(loc);
        // The start point centres the circle on the tapped view, for example x 100, width 60 and
        // diameter 70px give 100 + 30 - 35 = 95.
        loc[0] = (int) (loc[0] + animationView.getWidth() * 0.5 - DIAMETER * 0.5);
        loc[1] = (int) (loc[1] + animationView.getHeight() * 0.5 - DIAMETER * 0.5) - contentTop;

        final CircleImageView view = new CircleImageView(content.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DIAMETER, DIAMETER);
        params.leftMargin = loc[0];
        params.topMargin = loc[1];
        try {
            // The circle goes in at index 0; if adding throws, it is removed and added once more.
            shopCartContent.addView(view, 0, params);
        } catch (Exception e) {
            shopCartContent.removeView(view);
            shopCartContent.addView(view, 0, params);
        }

        String url = (String) animationView.getTag(R.id.action0);
        view.setImageResource(R.drawable.login_logo);
        BezierAnimation animation = new BezierAnimation(loc, endLoc);
        animation.setDuration(1000);
        // The circle does not hold its end position and is removed when the animation ends.
        animation.setFillAfter(false);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Exceptions during removal are swallowed.
                try {
                    view.setVisibility(View.GONE);
                    shopCartContent.removeView(view);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 延迟弹出购物车内容
     */
    public void showPop() {
        // The popup opens 500ms later, and any exception from show is ignored.
        shopCartContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    shopCartPop.show(shopCartContent);
                } catch (Exception e) {
                }
            }
        }, 500);
    }

    /************************ 购物车 pop 界面控制监听 ****************************/
    @Override
    public void show() {
        // While the popup is open, the bar is hidden and the cover fades in over 300ms.
        shopCartFrame.setVisibility(View.GONE);
        cover.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        cover.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        // The 200ms fade-out restores the bar when it ends.
        if (hideAnimation == null)
            initHideAnimation();
        cover.startAnimation(hideAnimation);
    }

    private void initHideAnimation() {
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(200);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar returns and the host is told before any pending checkout starts.
                cover.setVisibility(View.GONE);
                shopCartFrame.setVisibility(View.VISIBLE);
                content.onShopCartDismiss();
                if (requestConfirm) { // 在消失之前如果点击结算，那么会提交
                    requestConfirm = false;
                    requestConfirm();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private int getColor(int id) {
        return content.getContext().getResources().getColor(id);
    }


    @Override
    public void confirm() {
        // This only records the request; requestConfirm runs when the hide animation next ends.
        if (!shopCartCache.getList().isEmpty() && storeMerchant.getSmiSendUp() <= (Math.rint(shopCartCache.getTotalPrice() * 10)) / 10) {
            requestConfirm = true;
        }
    }

    private void requestConfirm() {
        // The current merchant is passed as the "store" extra.
        Intent intent = new Intent(content.getContext(), OrderConfirmActivity.class);
        intent.putExtra("store", storeMerchant);
        content.getContext().startActivity(intent);
    }
}
