package com.prinorio.library.views.bezier;

import com.prinorio.library.utils.ScreenUtils;

public class BezierAnimationUtil {
	// 屏幕像素密度
	private float dp = 0;

	/**
	 * BezierAnimationUtil构造函数
	 */
	public BezierAnimationUtil() {
		// Density is read once, so control points use the density at construction.
		dp = ScreenUtils.getDensity();
	}

	/**
	 * 计算获得Bezier计算后的当前点的实际坐标
	 * 
	 * @param startLoc
	 *            起始位置
	 * @param contLoc
	 *            中间点位置
	 * @param endLoc
	 *            终点位置
	 * @param time
	 *            当前时间（0~1）
	 * @return 当前Bezier点坐标
	 */
	public float[] bezierPoint(int[] startLoc, int[] contLoc, int[] endLoc, float time) {
		float[] pointf = new float[2];

		// This is a quadratic Bézier. At t = 0.5 the weights for start, control and end are 0.25,
		// 0.5 and 0.25.
		pointf[0] = startLoc[0] * (1 - time) * (1 - time) + 2 * contLoc[0] * time * (1 - time) + endLoc[0] * time * time;
		pointf[1] = startLoc[1] * (1 - time) * (1 - time) + 2 * contLoc[1] * time * (1 - time) + endLoc[1] * time * time;

		return pointf;
	}

	/**
	 * 计算获得Bezier控制点
	 * 
	 * @param startLoc
	 *            起始位置
	 * @param endLoc
	 *            终点位置
	 * @return 返回贝塞尔控制点
	 */
	public int[] getControlLocation(int[] startLoc, int[] endLoc) {
		int[] contLoc = new int[2];
		double rate = 0.333;

		// The control point is a third of the way along and 300 dp up. Start (0,0), end (300,600)
		// and density 2 give (99, −400).
		contLoc[0] = (int) (startLoc[0] + (endLoc[0] - startLoc[0]) * rate);
		contLoc[1] = (int) (startLoc[1] + (endLoc[1] - startLoc[1]) * rate - 300f * dp);

		return contLoc;
	}
}
