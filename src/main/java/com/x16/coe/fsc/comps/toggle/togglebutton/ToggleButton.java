package com.x16.coe.fsc.comps.toggle.togglebutton;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * Switch drawn as a rounded track with a round knob. A tap flips it with a spring animation and
 * reports the new state; setToggleOn/setToggleOff set the state at once and report nothing.
 */
public class ToggleButton extends View {

    private static final int ON_COLOR = Color.parseColor("#4ebb7f");
    private static final int OFF_COLOR = Color.parseColor("#dadbda");

    private boolean toggleOn = false;
    private OnToggleChanged listener;
    private Spring spring;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0 关, 1 开
        spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
        spring.setOvershootClampingEnabled(true);
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                invalidate();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOn = !toggleOn;
                spring.setEndValue(toggleOn ? 1 : 0);
                if (listener != null) {
                    listener.onToggle(toggleOn);
                }
            }
        });
    }

    public void setToggleOn() {
        toggleOn = true;
        spring.setCurrentValue(1);
    }

    public void setToggleOff() {
        toggleOn = false;
        spring.setCurrentValue(0);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float value = (float) spring.getCurrentValue();
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        float border = height / 15;

        // 轨道: 由灰色过渡到开启色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor((Integer) argbEvaluator.evaluate(value, OFF_COLOR, ON_COLOR));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 关闭时轨道内部为白色
        float inner = (radius - border) * (1 - value);
        if (inner > 0) {
            paint.setColor(Color.WHITE);
            rect.set(width / 2 - (width / 2 - border) * (1 - value), radius - inner,
                    width / 2 + (width / 2 - border) * (1 - value), radius + inner);
            canvas.drawRoundRect(rect, inner, inner, paint);
        }
        // 圆形滑块
        float knobX = radius + value * (width - 2 * radius);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, radius, radius - border, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border / 2);
        paint.setColor(OFF_COLOR);
        canvas.drawCircle(knobX, radius, radius - border, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
