/*
 * Draws a 16dp by 3dp red rounded bar on the bottom edge, under the tab titles whose positions the
 * navigator supplies through onPositionDataProvide. Each scroll callback places the bar's centre
 * between the current and the next title, then redraws. Until positions arrive, the callbacks
 * return early and the bar stays an empty rectangle.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The tab indicator: a short rounded bar under the selected title, sliding as the pages scroll.
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float barWidth;
    private final float barHeight;
    private List<PositionData> positions;

    public CommonPagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#D81E06"));
        barWidth = UIUtil.dip2px(context, 16);
        barHeight = UIUtil.dip2px(context, 3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        // Both indices clamp to the last title, so on the last page next equals current and the
        // bar holds still.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        // A linear blend of the two centres. With centres at 100 and 200 and a positionOffset of
        // 0.25, the bar's centre is at 125.
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        bar.set(center - barWidth / 2, getHeight() - barHeight, center + barWidth / 2, getHeight());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A selection without scrolling moves the bar straight under the chosen title.
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives the bar round ends.
        canvas.drawRoundRect(bar, barHeight / 2, barHeight / 2, paint);
    }
}
