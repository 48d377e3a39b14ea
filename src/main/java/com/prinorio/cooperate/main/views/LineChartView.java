/*
 * Draws a line chart of one or more series of Float values, with axes, a tick label every five
 * sections, dashed guides and labelled maximum and minimum points. setDataList stores the series
 * and scans them for their extremes in refreshData, then requests a layout. onMeasure calls
 * layoutView, which turns the extremes into the plot size, the pixels per unit, the zero line, the
 * axis style and the section width. draw then reads those same fields, so the view has to be
 * measured before it is drawn.
 */
package com.prinorio.cooperate.main.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表示折线图的View
 */
public class LineChartView extends View
{

	/**
	 * Scales the value with the largest magnitude to 85% of the base height, which leaves a 15%
	 * margin for its label.
	 */
	private static final float HEIGHT_PERCENT = 0.85f;//表示折线图的高度为可用显示区域的百分比,默认0.85
	private static final int DEFAULT_WIDTH_NUM = 31;//默认显示天数
	private static final int CIRCLE_RADIUS_DP = 3; //折点大小
	private static final int TEXT_SIZE = 12; //文字大小
	
	/**
	 * drawCoord labels ticks 5, 10, 15 and so on, and drawData draws dashed guides at indices 4,
	 * 9, 14, which fall on those same ticks.
	 */
	private static final int SECTION_NUM = 5;//每几日显示一次日期刻度
	/**
	 * Each inner list is one series and the index within it is the x position. Null entries are
	 * skipped when drawing but still count toward maxLength.
	 */
	private ArrayList<ArrayList<Float>> dataList;//数据集合,此处默认一天只有一个点
	
	private float minPrice;//最小值
	private float maxPrice;//最大值
	
	/**
	 * Holds {series index, position} of the first largest and first smallest non-null value. Both
	 * are null when there is no data or every value is null.
	 */
	private int [] maxIndex;
	private int [] minIndex;
	
	private int maxLength;//最长数据长度
	
	private int sectionNum;//分段数
	private float dsp;//dip的像素比例
	/**
	 * Pixels per data unit. For example, a base height of 540 with a largest magnitude of 30 gives
	 * 540*0.85/30 = 15.3.
	 */
	private float priceHeight;//1个基准高度的像素高度
	
	private ArrayList<Point> points;
	
	private int circleRadius; //折点大小
	private int leftLength;// 左边距
	private int rightLength;// 右边距
	
	//算法
	private int screenWidth;//屏幕可视部分的宽度
	private int pWidth;//可用于绘图的宽度
	private int pHeight;//可用于绘图的高度,此算法默认是以0值为界,空出相应的空间.
	private Float maxModel;
	private Float minModel;
	/**
	 * Y offset of value 0, measured from the top padding. A value v is drawn at zeroPoint -
	 * v*priceHeight.
	 */
	private int zeroPoint;//0值点,以上的都是正数,以下的都是负数
	private float priceTextXPadding =5f;//价格Text背景的左右边距
	private float priceTextYPadding =2f;//价格Text与上方的距离
	
	
	private int chartStyle;// 折线图样式，0 正右 1 正负 2 负右
	// 画笔
	private Paint paint;
	private Paint textPaint;
	private Paint backPaint;
	// 假线画笔
	private Paint imaginaryLinePaint;
	
	/**
	 * The text size in pixels, reserved as the height of a label when the plot grows to fit
	 * labels.
	 */
	private int textHeight;
	//设置线条颜色
	private int [] colorList={0xff41c5ee,0xffff7848};
	
	//是否只是文字刷新
	private boolean justTouchRefresh=false;
	
	
	public LineChartView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	public LineChartView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public LineChartView(Context context)
	{
		super(context);
		init();
	}
	

	/**
	 * 初始化画笔与尺寸
	 */
	private void init()
	{
		// Screen density, used by dp2px.
		dsp=getContext().getResources().getDisplayMetrics().density;
		WindowManager wm=(WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm=new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Used as the width when the view has no measured width yet.
		screenWidth=dm.widthPixels;
		
		paint=new Paint();
		paint.setAntiAlias(true);//防锯齿
		paint.setStrokeWidth(dp2px(1));
		
		textPaint=new Paint();
		textPaint.setTextSize(dp2px(TEXT_SIZE));
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		
		textHeight=(int)dp2px(TEXT_SIZE);
		backPaint=new Paint();
		backPaint.setAntiAlias(true);
		backPaint.setColor(Color.WHITE);

		imaginaryLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		imaginaryLinePaint.setColor(Color.BLACK);
		imaginaryLinePaint.setStrokeWidth(1);
		imaginaryLinePaint.setStyle(Style.STROKE);
		DashPathEffect dashPathEffect = null;
		// Dashes are 1dp on and 2dp off.
		dashPathEffect = new DashPathEffect(new float[] { dp2px(1),dp2px(2) }, dp2px(1));
		imaginaryLinePaint.setPathEffect(dashPathEffect);
		
		//设置数据
		leftLength = 30;
		// These two values count sections, not pixels. layoutView uses them as limits on the
		// longest series.
		rightLength = 35;
		circleRadius = (int) dp2px(CIRCLE_RADIUS_DP);
		refreshData();
	}

	/**
	 * The max starts at Integer.MIN_VALUE and the min at Integer.MAX_VALUE, so the first non-null
	 * value replaces both. The strict comparisons keep the first of any tied extremes.
	 */
	private void refreshData()
	{
		minPrice=0;
		maxPrice=0;
		maxIndex=null;
		minIndex=null;
		maxLength=0;
		if(!notEmptyList(dataList)) return;
		maxIndex=new int[2];
		minIndex=new int[2];
		maxPrice=Integer.MIN_VALUE;
		minPrice=Integer.MAX_VALUE;
		Float temp;
		for(int i=0;i<dataList.size();i++)
		{
			ArrayList<Float> data=dataList.get(i);
			if(!notEmptyList(data)) continue;
			if(data.size()>maxLength)
			{
				maxLength=data.size();
			}
			for(int j=0;j<data.size();j++)
			{
				temp=data.get(j);
				if(temp==null) continue;
				if(maxPrice<temp)
				{
					maxModel=temp;
					maxPrice=temp;
					maxIndex[0]=i;
					maxIndex[1]=j;
				}
				if(minPrice>temp)
				{
					minModel=temp;
					minPrice=temp;
					minIndex[0]=i;
					minIndex[1]=j;
				}
			}
		}
		// A bound still at its starting value means no non-null value was seen, so that label is
		// turned off.
		if(maxPrice==Integer.MIN_VALUE)
		{
			maxPrice=0;
			maxModel=null;
			maxIndex=null;
		}
		if(minPrice==Integer.MAX_VALUE)
		{
			minPrice=0;
			minModel=null;
			minIndex=null;
		}
	}
	
	/**
	 * The final height follows from the measured width and the data, not from the height spec.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		layoutView();
		setMeasuredDimension(getPaddingLeft() + getPaddingRight() + pWidth, getPaddingTop() + getPaddingBottom() + pHeight);
	}

	/**
	 * 根据数据计算绘图区域、0值点与刻度宽度
	 */
	private void layoutView()
	{
		pWidth=getMeasuredWidth()-getPaddingLeft()-getPaddingRight();
		if(pWidth<=0)
		{
			pWidth=screenWidth-getPaddingLeft()-getPaddingRight();
		}
		// The base plot height is half the full width. For example, a width of 1080 with no
		// padding gives 540.
		pHeight=(int) ((pWidth+getPaddingLeft()+getPaddingRight())*0.5f)-getPaddingTop()-getPaddingBottom();
		
		zeroPoint=pHeight;
		priceHeight=0;
		try
		{
			if(!notEmptyList(dataList)) return;
			
			// The scale comes from whichever extreme has the larger magnitude, so that value
			// reaches 85% of the base height.
			if(Math.abs(maxPrice)>=Math.abs(minPrice) && maxIndex!=null)
			{
				priceHeight=Math.abs(pHeight*HEIGHT_PERCENT/dataList.get(maxIndex[0]).get(maxIndex[1]));
			}
			else if(minIndex!=null)
			{
				priceHeight=Math.abs(pHeight*HEIGHT_PERCENT/dataList.get(minIndex[0]).get(minIndex[1]));
			}
			// Data made only of zeros divides by zero. Setting the scale to 0 draws every point on
			// the zero line.
			if(Float.isInfinite(priceHeight)||Float.isNaN(priceHeight)) priceHeight=0;
			
			if(maxPrice>=0)
			{
				if(Math.abs(maxPrice)>=Math.abs(minPrice))
				{
					zeroPoint=pHeight;
					if(minPrice<0)
					{
						// Positive values dominate here and some are negative, so the height is
						// extended below the zero line. For example, 540 + 10*15.3 + 81 gives 774.
						pHeight=(int) (pHeight+(Math.abs(minPrice)*priceHeight+pHeight*(1-HEIGHT_PERCENT)));
						chartStyle=1;
					}
					else
					{
						// Puts the lowest point plus room for its label below it, and makes sure
						// the height covers at least that or the base height plus one text line.
						int a=(int) (zeroPoint-minPrice*priceHeight+textHeight+dp2px(priceTextYPadding*2));
						pHeight+=textHeight;
						pHeight=Math.max(a,pHeight);
						chartStyle=0;
					}
				}
				else
				{
					// Negatives dominate here, so the base height holds the negative range and the
					// positive range plus a margin is added above it.
					zeroPoint=(int) (maxPrice*priceHeight+pHeight*(1-HEIGHT_PERCENT));
					pHeight+=zeroPoint;
					chartStyle=1;
				}
			}
			else
			{
				// All values are negative. The zero line moves down by a, which is at least one
				// text height, and the height grows by the same amount.
				int a=Math.max((int) (-maxPrice*priceHeight+textHeight+dp2px(priceTextYPadding*2)),textHeight);
				pHeight+=a;
				zeroPoint=a;
				chartStyle=2;
			}
			// Under 30 points the width is split into 30 sections. Up to 35 points it is split
			// into maxLength+1 sections. Beyond that each section is width/35 and the plot widens,
			// for example 50 points at 1050px gives 30px sections and pWidth 1530.
			if(maxLength<leftLength)
			{
				sectionNum=leftLength;
				sectionWidth=pWidth/sectionNum;
			}
			else if(maxLength<=rightLength)
			{
				sectionNum=(maxLength+1);
				sectionWidth=pWidth/sectionNum;
			}else
			{
				sectionNum=(maxLength+1);
				sectionWidth=pWidth/rightLength;
				pWidth=sectionWidth*sectionNum;
			}
			
		} catch (Exception e)
		{
		}
	}

	/**
	 * 
	 * @param canvas
	 */
	@Override
	public void draw(Canvas canvas)
	{
		// Labels are drawn last so they sit on top of the lines.
		super.draw(canvas);
		refreshUIData();
		if(!justTouchRefresh)
		{
			drawCoord(canvas);
			drawData(canvas);
		}
		drawModelPrice(canvas,0);
		drawModelPrice(canvas,1);
	}
	
	/**
	 * 
	 * @param canvas
	 * 数据
	 */
	private void drawData(Canvas canvas)
	{
		// Guides are drawn before the series so that the lines and circles cover them.
		if(!notEmptyList(dataList)) return;
		
		int i,j;
		ArrayList<Float> data;
		Float value;
		Point start=new Point(getPaddingLeft(), getPaddingTop()+zeroPoint);
		Point end=new Point();
		
		// 记录假想线集合
		Map<Integer, ArrayList<Float>> map = new HashMap<Integer, ArrayList<Float>>();
		// 当前集合
		ArrayList<Float> list;
		for (i = 0; i < dataList.size(); i++) 
		{
			data = dataList.get(i);
			if (notEmptyList(data)) 
			{
				// Collects the values at every fifth index across all series, keyed by index, for
				// drawImaginaryLine.
				for (j = 4; j < data.size(); j+=5) 
				{
					value = data.get(j);
					if (value != null)
					{
						list = map.get(j);
						if (list == null) 
						{
							list = new ArrayList<Float>();
							map.put(j, list);
						}
						list.add(value);
					}
				}
			}
		}
		// 绘制假想线集合
		drawImaginaryLine(canvas, map);
		
		for(i=0;i<dataList.size();i++)
		{
			// Each series takes the color at its own index in colorList.
			paint.setColor(colorList[i]);
			data=dataList.get(i);
			if(!notEmptyList(data)) continue;
			// The flag resets for each series so series are never joined. A null value is skipped,
			// so the line bridges the gap to the next non-null point.
			boolean hasStart=false;
			for(j=0;j<data.size();j++)
			{
				value=data.get(j);
				if(value==null) continue;
				// Index j sits at (j+1) sections, so index 0 is one section to the right of the y
				// axis.
				end.set(getPaddingLeft()+(j+1)*sectionWidth, (int) (zeroPoint+getPaddingTop()-value*priceHeight));
				canvas.drawCircle(end.x, end.y, circleRadius, paint);
				if(hasStart)
				{
					canvas.drawLine(start.x, start.y, end.x, end.y, paint);
				}
				start.set(end.x, end.y);
				hasStart=true;
			}
		}
	}
	// 绘制虚线
	private void drawImaginaryLine(Canvas canvas,Map<Integer, ArrayList<Float>> map){
		// Max and min start at 0, so only positive values raise max and only negative values lower
		// min. Each guide runs from the zero line and stops circleRadius short of the point's
		// center.
		float max;
		float min;
		//假想线线顶坐标
		int imaginaryHeightMax;
		int imaginaryHeightMin;
		for (Integer key : map.keySet()) {
			max = 0;
			min = 0;
			int sectionCentre=getPaddingLeft()+(key+1)*sectionWidth;
			
			for(Float data:map.get(key)){
				max = Math.max(max, data);
				min = Math.min(min, data);
			}
			if (max != 0) {
				imaginaryHeightMax = (int) (zeroPoint + getPaddingTop() - max*priceHeight+circleRadius);
				Path path = new Path();
				path.moveTo(sectionCentre,zeroPoint+getPaddingTop());
				path.lineTo(sectionCentre, imaginaryHeightMax);
				canvas.drawPath(path, imaginaryLinePaint);
			}
			if (min != 0) {
				imaginaryHeightMin = (int) (zeroPoint + getPaddingTop() -min*priceHeight-circleRadius);
				Path path = new Path();
				path.moveTo(sectionCentre,zeroPoint+getPaddingTop());
				path.lineTo(sectionCentre, imaginaryHeightMin);
				canvas.drawPath(path, imaginaryLinePaint);
			}
		}
	}
	
	/**
	 * 绘制最大值(type为0)或最小值(type为1)的标签
	 */
	private void drawModelPrice(Canvas canvas,int type)
	{
		// Type 0 places the label above the maximum point and type 1 below the minimum point. The
		// background color is colorList[type] and the text is white.
		int index;
		float value;
		if(type==0)
		{
			if(maxIndex==null) return;	
			if(maxModel==null) return;
			index=maxIndex[1];
			value=maxModel;
		}
		else
		{
			if(minIndex==null) return;	
			if(minModel==null) return;
			index=minIndex[1];
			value=minModel;
		}
		
		Point point=new Point();
		// The x position uses only the index within the series, matching drawData's placement.
		point.set(getPaddingLeft()+(index+1)*sectionWidth, (int) (zeroPoint+getPaddingTop()-priceHeight*value));
		textPaint.setColor(Color.WHITE);
		drawText(canvas, point, String.valueOf(value), circleRadius+(int) dp2px(1), dp2px(priceTextXPadding), dp2px(priceTextYPadding), type,colorList[type]);
	}

	/**
	 * 
	 * @param canvas
	 * @param text
	 * @param circleRadius 中心与text之间的距离
	 * @param rectPadX 背景与text的左右距离
	 * @param rectPadY 背景与text的上下距离
	 */
	private void drawText(Canvas canvas,Point centre,String text,int circleRadius,float rectPadX,float rectPadY,int type,int backColor)
	{
		// x and y are the text baseline origin. Type 1 adds the text height so that the top of the
		// text sits below the point.
		Rect rect=new Rect();
		textPaint.getTextBounds(text, 0, text.length(), rect);
		int width=rect.width();
		int x = 0;
		int y = 0;
		switch (type) 
		{
		case 0:
			 x=centre.x-width/2;
			 y=centre.y-circleRadius-(int) rectPadY;
			break;
		case 1:
			 x=centre.x-width/2;
			 y=centre.y+circleRadius+rect.height()+(int) rectPadY;
			break;
		default:
			break;
		}
		// Clamps the label horizontally inside the plot, keeping rectPadX from either edge.
		if(x<getPaddingLeft()+rectPadX)
		{
			x=(int) (getPaddingLeft()+rectPadX+dp2px(1));
		}else if(x>getPaddingLeft()+pWidth-rect.width()-rectPadX)
		{
			x=(int) (getPaddingLeft()+pWidth-rect.width()-rectPadX);
		}
		
		drawBackRect(canvas,new Point(x, y), rect, backColor, rectPadX, rectPadY);
		
		canvas.drawText(text, x, y, textPaint);
	}
	
	private void drawBackRect(Canvas canvas,Point centre,Rect rect,int backColor,float rectPadX,float rectPadY)
	{
		// A color of 0 draws no background. Tick labels pass 0 this way.
		if(backColor==0) return;
		backPaint.setColor(backColor);
		// The box spans the text bounds above the baseline, plus the padding on every side.
		canvas.drawRect(centre.x-rectPadX, centre.y-rect.height()-rectPadY, centre.x+rect.width()+rectPadX, centre.y+rectPadY, backPaint);
	}
	
	/**
	 * 绘制坐标轴
	 */
	private void drawCoord(Canvas canvas)
	{
		// Style 0 draws the y axis from the top down to zero, style 1 draws it over the full
		// height, and style 2 draws it from zero downward with the arrow at the bottom.
		paint.setColor(0xff333333);
		//绘制坐标轴
		switch (chartStyle) {
		case 0://正右
			canvas.drawLine(getPaddingLeft(), getPaddingTop(), getPaddingLeft(), getPaddingTop()+zeroPoint, paint);
			canvas.drawLine(getPaddingLeft(), getPaddingTop()+zeroPoint, getPaddingLeft()+pWidth, getPaddingTop()+zeroPoint, paint);
			//绘制箭头
			canvas.drawLine(getPaddingLeft(), getPaddingTop(), getPaddingLeft()+dp2px(3), getPaddingTop()+dp2px(8), paint);
			canvas.drawLine(getPaddingLeft()+pWidth-dp2px(8), getPaddingTop()+zeroPoint-dp2px(3), getPaddingLeft()+pWidth, getPaddingTop()+zeroPoint, paint);
			break;
		case 1://正负
			canvas.drawLine(getPaddingLeft(), getPaddingTop(), getPaddingLeft(), getPaddingTop()+pHeight, paint);
			canvas.drawLine(getPaddingLeft(), getPaddingTop()+zeroPoint, getPaddingLeft()+pWidth, getPaddingTop()+zeroPoint, paint);
			//绘制箭头
			canvas.drawLine(getPaddingLeft(), getPaddingTop(), getPaddingLeft()+dp2px(3), getPaddingTop()+dp2px(8), paint);
			canvas.drawLine(getPaddingLeft()+pWidth-dp2px(8), getPaddingTop()+zeroPoint-dp2px(3), getPaddingLeft()+pWidth, getPaddingTop()+zeroPoint, paint);
			canvas.drawLine(getPaddingLeft()+pWidth-dp2px(8), getPaddingTop()+zeroPoint+dp2px(3), getPaddingLeft()+pWidth, getPaddingTop()+zeroPoint, paint);
			
			break;
		case 2://负右
			canvas.drawLine(getPaddingLeft(), getPaddingTop()+zeroPoint, getPaddingLeft(), getPaddingTop()+pHeight, paint);
			canvas.drawLine(getPaddingLeft(), getPaddingTop()+zeroPoint, getPaddingLeft()+pWidth, getPaddingTop()+zeroPoint, paint);
			//绘制箭头
			canvas.drawLine(getPaddingLeft(), getPaddingTop()+pHeight, getPaddingLeft()+dp2px(3), getPaddingTop()+pHeight-dp2px(8), paint);
			canvas.drawLine(getPaddingLeft()+pWidth-dp2px(8), getPaddingTop()+dp2px(3)+zeroPoint, getPaddingLeft()+pWidth, getPaddingTop()+zeroPoint, paint);
			break;
		default:
			break;
		}
		//绘制刻度
		textPaint.setColor(Color.BLACK);
		String text;
		// With 30 sections the labels are 5, 10, 15, 20 and 25, each drawn below the zero line at
		// i sections.
		for(int i=SECTION_NUM;i<sectionNum;i=i+SECTION_NUM)
		{
			text=String.valueOf(i);
			drawText(canvas, new Point(getPaddingLeft()+i*sectionWidth,getPaddingTop()+zeroPoint),text,(int) dp2px(1),0,0,1,0);
		}
	}
	
	/**
	 * The pixel width of one section, found by integer division in layoutView.
	 */
	private int sectionWidth;

	/**
	 * dp转px
	 */
	private float dp2px(float dp)
	{
		// For example, at density 3, 12dp becomes 36px.
		return dp*=dsp;
	}
	
	private boolean notEmptyList(List t)
	{
		if(t==null||t.isEmpty()) return false;
		return true;
	}
	
	/**
	 * Keeps the given list itself. requestLayout reruns onMeasure and layoutView before the next
	 * draw.
	 */
	public void setDataList(ArrayList<ArrayList<Float>> dataList)
	{
		this.dataList=dataList;
		refreshData();
		requestLayout();
	}


	private void refreshUIData()
	{
		
	}
}
