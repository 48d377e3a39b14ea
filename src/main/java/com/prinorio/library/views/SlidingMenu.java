/*
 * Slides a menu panel in from the left beside a full-width content panel inside a horizontal
 * scroll view, and ties the menu's scale, fade and shift and the content's scale to the scroll
 * offset. Measuring sizes both panels, layout scrolls to the closed offset, and onScrollChanged
 * restyles the panels on every move. On finger release, or through openMenu, closeMenu and toggle,
 * one shared ObjectAnimator settles the offset, and its listener keeps isAnimation and isOpen
 * current.
 */
package com.prinorio.library.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.prinorio.cooperate.R;
import com.prinorio.library.utils.ScreenUtils;

@SuppressLint("NewApi")
public class SlidingMenu extends HorizontalScrollView {
	private final static float MENU_LOWEST_ALPHA = 0.2f;
	private final static float MENU_CLOSE_SCALE = 0.55f;
	/**
	 * Content scale when the menu is fully open.
	 */
	public final static float ZOOM_OUT_SCALE = 0.75f;
	private final static float MENU_TRANSLATIONX_SCALE = 0.35f;
	/**
	 * Duration in milliseconds for a full-length open or close move.
	 */
	private final static int DEFAULT_ANIM_MOVE_TIME = 300;

	/**
	 * Reused buffer for the content's on-screen position, filled on each finger release.
	 */
	private final int[] locations = new int[2];
	private ViewGroup mMenu;
	private ViewGroup mContent;
	private int mScreenWidth = ScreenUtils.getScreenWidth();
	/**
	 * 可侧滑view的右边padding
	 */
	private int mMenuRightPadding;

	/**
	 * Menu width in pixels: screen width minus the right padding, which is also the scroll offset
	 * that fully hides the menu.
	 */
	private int mMenuWidth;
	/**
	 * 隐藏之后的宽度
	 */
	private int mHideMenuWidth;

	/**
	 * Set after the first changed layout, so panels are sized only by measures before it.
	 */
	private boolean once;
	public boolean isOpen;
	/**
	 * True while scrollAnimator runs; each animated open or close returns early while it is set.
	 */
	private boolean isAnimation;
	private ObjectAnimator scrollAnimator;

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray styleAttr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlidingMenu, defStyle, 0);
		try {

			// 索引1：右边距占屏幕宽度的比例；索引0：右边距尺寸
			float rightMargin = styleAttr.getFloat(1, 0);
			// A nonzero ratio wins over the dimension; e.g. 0.2 on a 1080 px screen gives 216 px
			// padding.
			if (rightMargin != 0) {
				mMenuRightPadding = (int) (rightMargin * mScreenWidth);
			} else {
				mMenuRightPadding = styleAttr.getDimensionPixelSize(0, ScreenUtils.dpToPx(10));
			}

		} finally {
			styleAttr.recycle();
		}

		initScrollAnimas();
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingMenu(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/**
		 * 显示的设置宽高
		 */
		if (!once) {
			// 拿到根View，要求,必须是一个LinearLayout，否则抛异常
			LinearLayout container = (LinearLayout) getChildAt(0);

			// The container's first child must be the menu and its second the content, both
			// ViewGroups, or the casts fail; with 1080 px and 216 px padding the menu is 864 px
			// and the threshold 594 px.
			mMenu = (ViewGroup) container.getChildAt(0);
			mContent = (ViewGroup) container.getChildAt(1);

			// 减去右边的间距，就是侧滑view的宽度
			mMenuWidth = mScreenWidth - mMenuRightPadding;
			// 隐藏后的宽度，屏幕宽度的百分之55
			mHideMenuWidth = (int) (mScreenWidth * MENU_CLOSE_SCALE);

			// 设置给我们侧滑View宽度
			mMenu.getLayoutParams().width = mMenuWidth;
			// 设置右边View的宽度
			mContent.getLayoutParams().width = mScreenWidth;

			mMenu.requestLayout();
			mContent.requestLayout();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Each changed layout scrolls back to the closed offset, hiding the menu past the left
		// edge.
		if (changed) {
			// 添加偏移量，将我们的菜单隐藏
			this.scrollTo(mMenuWidth, 0);
			once = true;
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		// Up时，进行判断，如果内容区域在屏幕上的横坐标大于隐藏宽度，则完全显示，否则隐藏
		case MotionEvent.ACTION_UP:
			// The content's screen x is 0 when closed and mMenuWidth when open, if this view
			// starts at the screen's left edge.
			mContent.getLocationOnScreen(locations);
			if (locations[0] > mHideMenuWidth) {
				// 应该去完全显示
				animOpenMenu(locations[0]);
			} else {
				// 应该去隐藏内容
				animCloseMenu(locations[0]);
			}
			// The release is consumed here, so the scroll view's own fling never starts and the
			// animator alone settles the position.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	public void openMenu() {
		// Ignored when already open or while animating; otherwise runs a full-length move from the
		// closed offset to 0.
		if (isOpen || isAnimation) {
			return;
		}
		scrollAnimator.setDuration(DEFAULT_ANIM_MOVE_TIME);
		scrollAnimator.setIntValues(mMenuWidth, 0);
		scrollAnimator.start();
	}

	public void closeMenu() {
		if (!isOpen || isAnimation) {
			return;
		}
		scrollAnimator.setDuration(DEFAULT_ANIM_MOVE_TIME);
		scrollAnimator.setIntValues(0, mMenuWidth);
		scrollAnimator.start();
	}

	/**
	 * 完全打开菜单
	 * 
	 * @param x
	 *            内容区域在屏幕上的横坐标
	 */
	public void animOpenMenu(int x) {
		if (isAnimation) {
			return;
		}
		int willAnimMoveValues = x - mHideMenuWidth;
		float animScale = 1 / (float) (mMenuWidth - mHideMenuWidth);

		// Duration is 300 ms times the remaining distance over the open zone: with menu 864,
		// threshold 594 and x 800, 300 × 64/270 ≈ 71 ms.
		long animMoveTime = (long) (DEFAULT_ANIM_MOVE_TIME * (1 - animScale * willAnimMoveValues));

		// Turns the content's screen x back into a scroll offset, e.g. 864 − 800 = 64, which the
		// animator runs down to 0.
		int scrollX = mMenuWidth - x;

		scrollAnimator.setDuration(animMoveTime);
		scrollAnimator.setIntValues(scrollX, 0);
		scrollAnimator.start();
	}

	/**
	 * 完全关闭菜单
	 * 
	 * @param x
	 *            内容区域在屏幕上的横坐标
	 */
	public void animCloseMenu(int x) {
		if (isAnimation) {
			return;
		}
		int willAnimMoveValues = x;
		float animScale = 1 / (float) (mHideMenuWidth);
		// Duration grows with the distance still to close: x 300 with threshold 594 gives about
		// 151 ms, and x 0 gives 0 ms.
		long animMoveTime = (long) (DEFAULT_ANIM_MOVE_TIME * (animScale * willAnimMoveValues));
		int scrollX = mMenuWidth - x;
		scrollAnimator.setDuration(animMoveTime);
		scrollAnimator.setIntValues(scrollX, mMenuWidth);
		scrollAnimator.start();
	}

	public void toggle() {
		if (isOpen) {
			closeMenu();
		} else {
			openMenu();
		}
	}

	/**
	 * 监听View偏移量的改变，根据偏移量调整菜单和内容的缩放、透明度与位移
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// At l 432 of 864, scale is 0.5, giving menu scale 0.875, alpha 0.6 and content scale
		// 0.875.
		float scale = l * 1.0f / mMenuWidth; // 1 ~ 0
		float changeScale = 0.25f * scale;

		/**
		 * 调整菜单的缩放
		 */
		float menuScale = 1 - changeScale;
		mMenu.setScaleX(menuScale);
		mMenu.setScaleY(menuScale);

		/**
		 * 调整菜单的透明度
		 */
		mMenu.setAlpha(1 - 0.8f * scale);

		// Shifts the menu right by up to 65% of its width while closed, so it appears to trail the
		// content.
		mMenu.setTranslationX(mMenuWidth * scale * 0.65f);

		/**
		 * 调整内容的缩放 1.0 -> 0.75
		 */
		mContent.setPivotX(0);
		// Scaling about the left edge at mid-height keeps the content against the menu as it
		// shrinks to ZOOM_OUT_SCALE when open.
		mContent.setPivotY(mContent.getHeight() / 2);

		float holdShowScale = ZOOM_OUT_SCALE + changeScale;

		mContent.setScaleX(holdShowScale);
		mContent.setScaleY(holdShowScale);
	}

	private void initScrollAnimas() {
		// The property name resolves to setScrollToX and getScrollToX; these start values are
		// replaced by setIntValues before each start.
		scrollAnimator = ObjectAnimator.ofInt(this, "scrollToX", mMenuWidth, 0);
		scrollAnimator.setDuration(DEFAULT_ANIM_MOVE_TIME);
		scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		scrollAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				isAnimation = true;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				isAnimation = false;
				// The menu counts as open when the last animated offset is within 5 px of 0.
				isOpen = scrollToX < 5;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
	}

	/**
	 * Written only through setScrollToX, so a finger drag leaves it at the last animated offset.
	 */
	private int scrollToX;

	public void setScrollToX(int x) {
		scrollToX = x;
		this.scrollTo(x, 0);
	}

	public int getScrollToX() {
		return scrollToX;
	}

}
