package com.sellevex.guild.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.sellevex.guild.R;

/**
 * Settings switch: a rounded track, orange when checked and grey when not, with a white knob on
 * the checked side. A click toggles it and reports to the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec),
                resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(getResources().getColor(isChecked() ? R.color.juhuang : R.color.gray1));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(getResources().getColor(R.color.bai));
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, paint);
    }
}
