/*
 * Draws a white arc that spins around the view's centre as a loading indicator. Once the view gets
 * a size, onSizeChanged builds a 21dp circle at the centre, measures its length and starts a
 * repeating animator whose 0 to 1 value is stored and triggers a redraw. onDraw reads that value
 * to rotate the canvas and cut a segment of the circle, so nothing moves until onSizeChanged has
 * run.
 */
package com.velvara.common.http.progress

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class LoadingCircleView : View {
    private lateinit  var valueAnimator: ValueAnimator
    /**
     * Current animator value from 0 to 1, which drives both the canvas rotation and the arc's two
     * ends in onDraw.
     */
    private var mAnimatorValue : Float = 0f
    //圆形外接圆半径
    private var radius : Float = 0f
    //圆形路径
    private lateinit  var path : Path
    //显示的路径
    private lateinit  var dst : Path
    //画笔
    private lateinit  var paint : Paint
    private lateinit  var pathMeasure : PathMeasure
    //PathMeasure计算得到的圆形路径的总长
    private var mLength : Float = 0.toFloat()

    private var start : Float = 0.toFloat()
    private var stop : Float = 0.toFloat()

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0


    constructor(context: Context) : super(context)
    {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        this.init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    {
        this.init()
    }

    /**
     * Every constructor shares this setup; sizes are given in dp and converted with display
     * metrics so the radius and stroke keep their physical size on any screen density.
     */
    private fun init()
    {
        //初始圆形外接圆半径
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21f, resources.displayMetrics)
        path = Path()
        dst = Path()
        paint = Paint()
        pathMeasure = PathMeasure()
        //设置抗锯齿
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#FFFFFF")
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, resources.displayMetrics)
    }

    /**
     * Rebuilds the circle and starts a fresh animator on every size change, because the circle's
     * centre depends on the current width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
    {
        super.onSizeChanged(w, h, oldw, oldh)
        this.viewWidth = w
        this.viewHeight = h
        //添加一个半径为radius中心位于控件中心的一个圆路径
        path.reset()
        path?.addCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                radius,
                Path.Direction.CW
        )
        //设置路径
        pathMeasure.setPath(path, true)
        //获得路径total长度
        mLength = pathMeasure.length

        //设置属性动画0-1 从0到1的变换中间过程值
        if (this::valueAnimator.isInitialized) valueAnimator.cancel()
        valueAnimator = ValueAnimator.ofFloat(0f,1f)
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            //获得属性动画过程中的值
            mAnimatorValue=  animation.animatedValue as Float
            //重绘
            postInvalidate()
        }
        //设置动画时长
        valueAnimator.duration =2100
        //设置动画重复1000次
        valueAnimator.repeatCount = 1000
        //设置动画方式，有反复和重新开始
        valueAnimator.repeatMode = ValueAnimator.RESTART
        //开始动画
        valueAnimator.start()
    }

    /**
     * Keeps the view square by using the smaller requested side for both, so 200 by 120 becomes
     * 120 by 120.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mWidth = MeasureSpec.getSize(widthMeasureSpec)
        val mHeight = MeasureSpec.getSize(heightMeasureSpec)
        //获取较小的边
        val minWidth = minOf(mWidth, mHeight)
        //重置控件大小
        setMeasuredDimension(minWidth, minWidth)
    }

    /**
     * The arc spans (0.5 minus the distance of v from 0.5) times mLength, so it grows to half the
     * circle and shrinks back: v = 0.25 draws 0 to 0.25L, v = 0.5 draws 0 to 0.5L, v = 0.75 draws
     * 0.5L to 0.75L, and v = 1 draws nothing.
     */
    override fun onDraw(canvas: Canvas)
    {
        super.onDraw(canvas)
        //绕控件中心旋转画布
        canvas.rotate(mAnimatorValue * 360 - 45, (width / 2).toFloat(), (height / 2).toFloat())
        //重置显示的路径
        dst.reset()
        //利用PathMeasure获得路径,并合理赋值得到线的绘制的终点
        //并且终点的数值随着属性动画不断变化
        stop = mLength * mAnimatorValue
        //终点（stop）到start
        start = (stop - (0.5 - Math.abs(mAnimatorValue - 0.5)) * mLength).toFloat()
        //获取指定的路径
        pathMeasure.getSegment(start, stop, dst, true)
        //画线
        canvas.drawPath(dst, paint)
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        if (this::valueAnimator.isInitialized && !valueAnimator.isStarted) valueAnimator.start()
    }

    override fun onDetachedFromWindow()
    {
        if (this::valueAnimator.isInitialized) valueAnimator.cancel()
        super.onDetachedFromWindow()
    }

}
