/*
 * Fills the @BindView fields of a FullCouponActivity from a view source and wires the back button
 * and three tab buttons to its onViewClicked. The constructor does every lookup up front. unbind
 * reverses the constructor: it nulls the target's fields, detaches the four click listeners and
 * drops the target. A binding is one-shot, because after unbind its target is null and a second
 * unbind throws.
 */
package com.sellevex.guild.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class FullCouponActivity_ViewBinding<T extends FullCouponActivity>
        implements Unbinder {
    /**
     * Held until unbind; its null state is also what marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The four clickable views are kept apart from the target's fields so unbind can still detach
     * their listeners after it has nulled those fields.
     */
    private View backClickView;
    private View btnTab1ClickView;
    private View btnTab2ClickView;
    private View btnTab3ClickView;

    public FullCouponActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws, naming the description string, when the id is missing or
        // the view has the wrong type, so the layout must contain every one of these ids.
        target.gameViewPager = finder.findRequiredViewAsType(source,
                R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
        target.tou = finder.findRequiredViewAsType(source,
                R.id.tou, "field 'tou'", ImageView.class);
        View view;
        // Each clickable view is found once as a plain View. It is cast for the field, and the
        // same instance is stored for listener removal and given the click listener.
        view = finder.findRequiredView(source, R.id.back,
                "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view,
                R.id.back, "field 'back'", RelativeLayout.class);
        backClickView =view;
        // The debouncing listener drops a click that arrives right after another, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.title = finder.findRequiredViewAsType(source,
                R.id.title, "field 'title'", TextView.class);
        target.share = finder.findRequiredViewAsType(source,
                R.id.share, "field 'share'", ImageView.class);
        target.tabTv1 = finder.findRequiredViewAsType(source,
                R.id.tab_tv_1, "field 'tabTv1'", TextView.class);
        target.tabImg1 = finder.findRequiredViewAsType(source,
                R.id.tab_img_1, "field 'tabImg1'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_tab_1,
                "field 'btnTab1' and method 'onViewClicked'");
        target.btnTab1 = finder.castView(view,
                R.id.btn_tab_1, "field 'btnTab1'", LinearLayout.class);
        btnTab1ClickView =view;
        // Tab 1 gets the same forwarding listener; what the click then does is decided by the
        // switch in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabTv2 = finder.findRequiredViewAsType(source,
                R.id.tab_tv_2, "field 'tabTv2'", TextView.class);
        target.tabImg2 = finder.findRequiredViewAsType(source,
                R.id.tab_img_2, "field 'tabImg2'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_tab_2,
                "field 'btnTab2' and method 'onViewClicked'");
        target.btnTab2 = finder.castView(view,
                R.id.btn_tab_2, "field 'btnTab2'", LinearLayout.class);
        btnTab2ClickView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabTv3 = finder.findRequiredViewAsType(source,
                R.id.tab_tv_3, "field 'tabTv3'", TextView.class);
        target.tabImg3 = finder.findRequiredViewAsType(source,
                R.id.tab_img_3, "field 'tabImg3'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_tab_3,
                "field 'btnTab3' and method 'onViewClicked'");
        target.btnTab3 = finder.castView(view,
                R.id.btn_tab_3, "field 'btnTab3'", LinearLayout.class);
        btnTab3ClickView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and all the field clears act on one reference.
        T target = this.target;
        // A second unbind ends up here, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gameViewPager = null;
        target.tou = null;
        target.back = null;
        target.title = null;
        target.share = null;
        target.tabTv1 = null;
        target.tabImg1 = null;
        target.btnTab1 = null;
        target.tabTv2 = null;
        target.tabImg2 = null;
        target.btnTab2 = null;
        target.tabTv3 = null;
        target.tabImg3 = null;
        target.btnTab3 = null;

        // Listeners are removed through the retained views, because the target's fields were
        // cleared above. Without this, the views would keep references to this binding and its
        // target.
        backClickView.setOnClickListener(null);
        backClickView =null;
        btnTab1ClickView.setOnClickListener(null);
        btnTab1ClickView =null;
        btnTab2ClickView.setOnClickListener(null);
        btnTab2ClickView =null;
        btnTab3ClickView.setOnClickListener(null);
        btnTab3ClickView =null;

        // Cleared last, so the guard above rejects any later unbind.
        this.target = null;
    }
}
