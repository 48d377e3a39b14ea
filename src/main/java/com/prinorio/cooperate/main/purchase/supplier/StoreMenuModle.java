/*
 * Coordinates the filter panel above the goods list. It owns the shared container that TypeMenus
 * and SortMenus open into, fades it in and out, and asks for a goods reload through
 * StoreCotext.refresh when a menu commits a choice. setChlidViewGone hides every child menu except
 * the one passed in, and SortMenus calls it when opening. menuItemCanBeClick is false while the
 * 300 ms hide fade runs, and both the sort menu and back handling check it. The activity's goods
 * request reads the current category and sort ids exposed here.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.StoreGoodsMenuBean;
import com.prinorio.cooperate.entry.purchase.StoreSortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部菜单筛选控制器
 */
public class StoreMenuModle {

    private TypeMenus typeMenus;
    protected FrameLayout menusLay;//内容
    private View          divide;//分隔线
    private Animation     hideAnimation;
    private SortMenus     sortMenus;
    /**
     * True when no hide fade is running. It is cleared when a hide starts and restored in
     * onAnimationEnd.
     */
    private boolean       menuItemCanBeClick = true;
    private StoreCotext context;

    public StoreMenuModle(StoreCotext context) {
        this.context = context;
        init();
    }

    /**
     * The child menus are built before initViews, so menusLay is still null while their
     * constructors run and they must not touch it.
     */
    private void init() {
        typeMenus = new TypeMenus(context,this);
        sortMenus = new SortMenus(context, this);
        initViews();
        // Tapping the container's own area hides both child lists at once, then closes the panel
        // through typeMenus with its isValue() as the refresh flag.
        menusLay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                typeMenus.secondGridview.setVisibility(View.GONE);
                sortMenus.sortLay.setVisibility(View.GONE);
                typeMenus.hideGoodsMenuLay(true, typeMenus.isValue());
            }
        });
    }

    private void initViews() {
        menusLay = (FrameLayout) context.findView(R.id.condition_content_lay);
        divide = context.findView(R.id.divide);
    }

    /**
     * On hide, a fade starts only if the container is shown (isShown also requires visible
     * ancestors) and no fade is running, but the reload is requested either way. A second hide
     * during a fade therefore still reloads without restarting the animation. On show, the
     * container is made visible and faded in over 300 ms, but only if it isn't already shown.
     */
    protected void hideGoodsMenuLay(boolean hide, boolean refresh) {
        if (hide) {
            if (hideAnimation == null) {
                initHideAnimation();
            }
            if (menusLay.isShown() && menuItemCanBeClick) {
                menuItemCanBeClick = false;
                menusLay.startAnimation(hideAnimation);
            }
            if (refresh) context.refresh();
        }else if(!menusLay.isShown()){
            menusLay.setVisibility(View.VISIBLE);
            AlphaAnimation showAnimation = new AlphaAnimation(0,1);
            showAnimation.setDuration(300);
            menusLay.startAnimation(showAnimation);
        }
    }

    protected boolean isMenuShown(){
        return menusLay.isShown();
    }

    protected boolean isMenuItemCanBeClick() {
        return menuItemCanBeClick;
    }

    /**
     * Passing null hides both child menus.
     */
    protected void setChlidViewGone(Object o) {
        if (o == null || !(o instanceof TypeMenus)) {
            typeMenus.allTypeText.setSelected(false);
            typeMenus.secondGridview.setVisibility(View.GONE);
        }
        if (o == null || !(o instanceof SortMenus)) {
            sortMenus.sortText.setSelected(false);
            sortMenus.sortLay.setVisibility(View.GONE);
        }
    }

    /**
     * Built once on first hide and reused. Its end callback hides the container and unlocks
     * clicks.
     */
    private void initHideAnimation() {
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(300);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                menusLay.setVisibility(View.GONE);
                menuItemCanBeClick = true;
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    protected void setGoodsMenus(List<StoreGoodsMenuBean> goodsMenus) {
        typeMenus.setGoodsMenus(goodsMenus);
    }


    protected void setSortDates(List<StoreSortBean> dates) {
        // The cast requires the caller's list to be an ArrayList; any other List type throws
        // ClassCastException.
        sortMenus.setData((ArrayList<StoreSortBean>) dates);
    }

    protected int getFmid() {
        return typeMenus.getFmid();
    }

    protected int getSmid() {
        return typeMenus.getSmid();
    }

    /**
     * Reads SortMenus.sortId directly, so the value is whatever the sort list last committed or
     * reset to.
     */
    protected int getSortId() {
        return sortMenus.sortId;
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 菜单展开时，点击分隔线以上区域则收起菜单
        if (menusLay != null && menusLay.isShown() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] h;
            h = new int[]{0, 0};
            divide.getLocationInWindow(h);
            if (ev.getY() < h[1]) {
                hideGoodsMenuLay(true,false);
                // Consuming the press closes the menu without letting the tap reach the view
                // beneath it.
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when it handled the press by closing the panel. While a fade runs it returns
     * true, so back proceeds normally.
     */
    public boolean onBackPressed() {
        if(menuItemCanBeClick && menusLay.isShown()){
            hideGoodsMenuLay(true,false);
            return false;
        }
        return true;
    }
}
