/*
 * A looping wheel picker that draws adapter strings in stacked rows over a vertical gradient and
 * highlights the centre row. Vertical drags add to mScrollhight, which drawText turns into a
 * centre index and a sub-row pixel offset. On release the scroll snaps to a whole row and the
 * listener gets the old and new indices. setAdapter also records the widest item, which sets the
 * horizontal placement of the text.
 */
package com.EldeRo.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public class SelectItemView extends View {
    /**
     * Called with the previous and new indices after a release snap or after setSelectItem.
     */
    public interface SelectItemListener
    {
        void ItemChange(SelectItemView view, int OldValue, int NewValue);
    }

    private Paint mSelectTextPaint;
    private Paint mTextPaint;
    private Paint mBeijingPaint;
    private SelectItemAdapter mAdapter;
    private SelectItemListener mListener;

    private int mItemHeight;
    private int mTextHeight;
    private int mItemText_length;
    private int mCount;
    private int[] mColors = new int[3];
    private float[] mPositions = new float[]{0f, 0.5f, 1f};
    private int mKeyY;
    private int mKeyX;
    private int oldValue;
    /**
     * Pixel scroll offset. Dragging upward makes it larger, and each mItemHeight pixels moves the
     * selection by one item.
     */
    private int mScrollhight = 0;
    /**
     * Field initializers run after the View super constructor, so getResources is available here.
     * This converts 16sp to pixels.
     */
    private float mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
    private String mLaber;
    private int mWidth;
    private int mHeight;
    private int grivite;

    public SelectItemView(Context context) {
        super(context);
        mCount = 5;
        init(context);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCount = 5;
        init(context);
    }

    public SelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCount = 5;
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAdapter==null||mAdapter.getCount()<=0)
            return;
        //绘制背景
        drawBeijing(canvas);
        //绘制数据
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        int wight = getWidth();
        int hight = getHeight();
        //绘制被选择行背景
        Paint paint =new Paint();
        paint.setColor(0x33000000);
        Rect clientRect = new Rect(0,hight/2-mItemHeight/2,wight,hight/2+mItemHeight/2);
        canvas.drawRect(clientRect,paint);
        //绘制数据项
        int oy = ((mScrollhight > 0 ? 1 : -1) * (mItemHeight / 2) + mScrollhight) % mItemHeight - (mScrollhight > 0 ? 1 : -1) * (mItemHeight / 2);
        int Number = (mScrollhight + mItemHeight / 2) / mItemHeight - (mScrollhight < -mItemHeight / 2 ? 1 : 0);
        // This wraps a negative index into range; with 5 items, -2 becomes 3.
        Number = (mAdapter.getCount() + Number % mAdapter.getCount()) % mAdapter.getCount();
        // Seven rows are drawn, three on each side of the centre row (i = 0). Row i sits i row
        // heights above the centre, so it shows the item i places earlier.
        for(int i=-3;i<3+1;i++)
        {
            int item = ((Number - i) % mAdapter.getCount() + mAdapter.getCount()) % mAdapter.getCount();
            Paint textPaint;
            if(i!=0) {
                textPaint = mTextPaint;
                // Rows shrink by 3*i*i pixels: 3 at distance 1, 12 at distance 2 and 27 at
                // distance 3.
                mTextPaint.setTextSize(mTextSize-Math.abs(i*i*3));
            }
            else{
                textPaint = mSelectTextPaint;
                // This resets the selected paint to the base size, replacing the 5/4 size set in
                // init.
                textPaint.setTextSize(mTextSize);
                // The label is drawn once, 5 px to the right of the widest item's right edge.
                if(mLaber!=null)
                    canvas.drawText(mLaber, mWidth / 2 + mItemText_length / 2+5, mHeight / 2 + mTextHeight / 2, mSelectTextPaint);
            }
            // With CENTER, x works out to mWidth/2 - w/2, which centres the text. Otherwise each
            // string's right edge lines up at mWidth/2 + widest/2, less half of its shrink.
            float itemwith=mItemText_length;
            //当设置grivite为居中时，计算item的宽度设置为真实宽度
            if(grivite== Gravity.CENTER)
                itemwith=textPaint.measureText(mAdapter.getItem(item));
            //绘制居中时item居中
            canvas.drawText(mAdapter.getItem(item), mWidth / 2 -textPaint.measureText(mAdapter.getItem(item))+ itemwith / 2-Math.abs(i*i*3)/2, mHeight / 2 + mTextHeight / 2 - i * mItemHeight-oy, textPaint);
        }
    }

    private void drawBeijing(Canvas canvas) {
        int wight = getWidth();
        int hight = getHeight();
        Rect clientRect = new Rect(0,0,wight,hight);
        // The three colours sit at the top, middle and bottom of the view's full height.
        LinearGradient lg = new LinearGradient(0, 0, 0, hight, mColors, mPositions, Shader.TileMode.MIRROR);
        mBeijingPaint.setShader(lg);
        canvas.drawRect(clientRect,mBeijingPaint);
    }

    private void init(Context context) {
        mBeijingPaint = new Paint();
        // Once drawBeijing installs the gradient shader, the shader's colours replace this solid
        // colour.
        mBeijingPaint.setColor(0xfff8f8f7);
        mTextPaint = new Paint();
        mTextPaint.setColor(0xffcfcfcf);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        //获取被选择字体样式
        mSelectTextPaint = new Paint();
        mSelectTextPaint.setColor(0xff86cae8);
        mSelectTextPaint.setTextSize(mTextSize*5/4);
        mSelectTextPaint.setAntiAlias(true);

        //计算字体高和item高
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // A row is 1.5 times the unscaled text line height; a 40 px line gives 60 px rows.
        mItemHeight = (int)((int)(fm.bottom - fm.top)*1.5);
        mTextHeight=(int)(fm.descent+(-fm.top+fm.bottom)/2);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mKeyX = (int)event.getX();
                mKeyY = (int)event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Without items there is nothing to snap to, as in drawing.
                if (mAdapter==null||mAdapter.getCount()<=0)
                    break;
                //滑动结束本次目标
                mScrollhight %= mAdapter.getCount() * mItemHeight;
                // Rounds to the nearest row, away from zero at half: 100 snaps to 120 and -100 to
                // -120 with 60 px rows.
                mScrollhight = (mScrollhight + mItemHeight / 2 * (mScrollhight > 0 ? 1 : -1)) / mItemHeight * mItemHeight;
                int curValue = ((mScrollhight / mItemHeight) % mAdapter.getCount()+mAdapter.getCount()) % mAdapter.getCount();
                if(mListener!=null){
                    // This fires on every release, even when the index has not changed.
                    mListener.ItemChange(this,oldValue,curValue);
                }
                oldValue=curValue;
                this.invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int)event.getY();
                mScrollhight += (mKeyY - moveY);
                mKeyY = moveY;
                this.invalidate();
                break;
            default:
                // Other actions, such as cancel, go to View's own handling.
                ret = super.onTouchEvent(event);
                break;
        }
        return ret;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = measureWidth(widthMeasureSpec);
        // The height ignores its spec and is always mCount rows, so a change from setCount takes
        // effect at the next measure pass.
        setMeasuredDimension(mWidth, mItemHeight * mCount);
        mHeight = mItemHeight * mCount;
    }
    private int measureWidth(int widthMeasureSpec) {
        // Under an UNSPECIFIED spec the width falls back to 500 px.
        int ret = 500;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
       int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            ret = specSize ;
        } else if (specMode == MeasureSpec.EXACTLY) {
            ret = specSize;
        }
        return ret;
    }

    /**
     * drawText and setAdapter only ask for indices in 0 to getCount()-1.
     */
    public interface SelectItemAdapter
    {
        public int getCount();
        public String getItem(int item);
    }

    public void setAdapter(SelectItemAdapter adapter)
    {
        mAdapter = adapter;
        for(int i=0;i<mAdapter.getCount();i++)
        {
            // The field is never reset, so the maximum also includes items from earlier adapters.
            mItemText_length = (int)Math.max(mItemText_length,mTextPaint.measureText(mAdapter.getItem(i)));
        }
    }
    public void setChangeListener(SelectItemListener listener)
    {
        this.mListener=listener;
    }
    public int getSelectItem()
    {
        // Division truncates toward zero, so between snaps a partial drag reports the row nearer
        // zero rather than the nearest row.
        return ((mScrollhight / mItemHeight) % mAdapter.getCount() + mAdapter.getCount()) % mAdapter.getCount();
    }
    public void setSelectItem(int item)
    {
        if(item>=mAdapter.getCount()||item<0)
            return;
        // oldValue is not updated here, so the next release reports the index held before this
        // call as the old value.
        mScrollhight=item*mItemHeight;
        invalidate();
        if(mListener!=null)
            mListener.ItemChange(this,oldValue,item);
    }
    public void setLable(String lab)
    {
        mLaber=lab;
    }
    public void setCount(int count)
    {
        mCount=count;
    }
    public void setGrivite(int grivite)
    {
        this.grivite=grivite;
    }
}
