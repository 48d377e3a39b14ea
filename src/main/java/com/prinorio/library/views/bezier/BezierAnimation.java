/*
 * Moves a view along a quadratic Bezier curve instead of the straight line of a plain translate
 * animation. Each constructor stores the start and end points and asks BezierAnimationUtil for a
 * control point from them; applyTransformation samples the curve at the interpolated time and
 * turns the point into an offset from the start.
 */
package com.prinorio.library.views.bezier;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

public class BezierAnimation extends TranslateAnimation {

	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private int[] endLoc = new int[2];
	private int[] startLoc = new int[2];
	private int[] contLoc = new int[2];

	private BezierAnimationUtil util;

	/**
	 * BezierAnimation构造函数
	 * 
	 * @param mFromXDelta
	 *            起始X坐标
	 * @param mToXDelta
	 *            终点X坐标
	 * @param mFromYDelta
	 *            起始Y坐标
	 * @param mToYDelta
	 *            终点Y坐标
	 */
	public BezierAnimation(float mFromXDelta, float mToXDelta, float mFromYDelta, float mToYDelta) {
		super(mFromXDelta, mToXDelta, mFromYDelta, mToYDelta);

		this.mFromXDelta = mFromXDelta;
		this.mToXDelta = mToXDelta;
		this.mFromYDelta = mFromYDelta;
		this.mToYDelta = mToYDelta;

		// The curve points are truncated to int; the dropped fractions are blended back in when the
		// offsets are applied.
		this.startLoc[0] = (int) mFromXDelta;
		this.startLoc[1] = (int) mFromYDelta;
		this.endLoc[0] = (int) mToXDelta;
		this.endLoc[1] = (int) mToYDelta;

		this.util = new BezierAnimationUtil();
		this.contLoc = util.getControlLocation(startLoc, endLoc);
	}

	/**
	 * BezierAnimation构造函数
	 * 
	 * @param startLoc
	 *            起始位置
	 * @param endLoc
	 *            终点位置
	 */
	public BezierAnimation(int[] startLoc, int[] endLoc) {
		super(startLoc[0], endLoc[0], startLoc[1], endLoc[1]);

		this.mFromXDelta = startLoc[0];
		this.mToXDelta = endLoc[0];
		this.mFromYDelta = startLoc[1];
		this.mToYDelta = endLoc[1];

		// The caller's arrays are kept as they are, so changing them afterwards changes the curve
		// this animation follows.
		this.startLoc = startLoc;
		this.endLoc = endLoc;

		this.util = new BezierAnimationUtil();
		this.contLoc = util.getControlLocation(startLoc, endLoc);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		// 起点与终点相同时保持不动
		float[] pointf = { (int) mFromXDelta, (int) mFromYDelta };
		if (mFromXDelta != mToXDelta || mFromYDelta != mToYDelta) {
			pointf = util.bezierPoint(startLoc, contLoc, endLoc, interpolatedTime);
		}
		// The end's fractional part minus the start's, blended in over time: from 10.4 to 50.9
		// this is 0.5, so at time 1 the offset is 50 − 10 + 0.5 = 40.5, the exact distance.
		float fracX = (mToXDelta - (int) mToXDelta) - (mFromXDelta - (int) mFromXDelta);
		float fracY = (mToYDelta - (int) mToYDelta) - (mFromYDelta - (int) mFromYDelta);
		// Offsets are taken from the truncated start, so at time 0 the curve point equals the
		// start and the view sits at its own position.
		transformation.getMatrix().setTranslate(pointf[0] - (int) mFromXDelta + fracX * interpolatedTime,
				pointf[1] - (int) mFromYDelta + fracY * interpolatedTime);
	}
}
