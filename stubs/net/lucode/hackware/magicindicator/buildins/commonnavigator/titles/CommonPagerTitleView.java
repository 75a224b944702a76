// Stand-in for MagicIndicator's CommonPagerTitleView (the library is not served by Maven): a title made of any content view, with state changes passed to a listener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener listener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    /** Replaces the content with the view, centred, keeping its own width and height if it has them. */
    public void setContentView(View view) {
        removeAllViews();
        if (view == null) return;
        ViewGroup.LayoutParams given = view.getLayoutParams();
        LayoutParams lp = given == null
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(given.width, given.height);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (listener != null) listener.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) listener.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (listener != null) listener.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) listener.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    // content bounds, in the coordinates of the row of titles
    private View content() {
        // Content bounds here come from the first child view, falling back to the title's own
        // bounds when it has no child; in MagicIndicator, CommonPagerTitleView reports its own
        // bounds unless a content position provider is set, which this stub has no setter for.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    @Override
    public int getContentLeft() {
        View c = content();
        return c == this ? getLeft() : getLeft() + c.getLeft();
    }

    @Override
    public int getContentTop() {
        View c = content();
        return c == this ? getTop() : getTop() + c.getTop();
    }

    @Override
    public int getContentRight() {
        View c = content();
        return c == this ? getRight() : getLeft() + c.getRight();
    }

    @Override
    public int getContentBottom() {
        View c = content();
        return c == this ? getBottom() : getTop() + c.getBottom();
    }
}
