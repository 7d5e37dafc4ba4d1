/*
 * Binds MyShareActivity's seven view fields from the layout and wires back, haoyou and yaoqing to
 * its onClick. The constructor does all lookups when binding happens. unbind reverses them by
 * clearing the fields and listeners, and a second call to unbind throws.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;

public class MyShareActivity_ViewBinding<T extends MyShareActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept here only so that unbind can detach its listener.
     */
    private View view2131230840;

    private View view2131231331;

    private View view2131232861;

    public MyShareActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A required lookup fails, reporting the given description, when a view id is missing from
        // the layout, so the layout and these fields must stay in step.
        target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131230840 = view;
        // The debouncing listener passes the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.pingtaibi = finder.findRequiredViewAsType(source, R.id.pingtaibi, "field 'pingtaibi'", TextView.class);
        view = finder.findRequiredView(source, R.id.haoyou, "field 'haoyou' and method 'onClick'");
        target.haoyou = finder.castView(view, R.id.haoyou, "field 'haoyou'", TextView.class);
        view2131231331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.guize = finder.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
        view = finder.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'onClick'");
        target.yaoqing = finder.castView(view, R.id.yaoqing, "field 'yaoqing'", TextView.class);
        view2131232861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run; calling it twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields and listeners breaks the links between the views and the activity,
        // so neither keeps the other reachable after unbinding.
        target.tou = null;
        target.back = null;
        target.title = null;
        target.pingtaibi = null;
        target.haoyou = null;
        target.guize = null;
        target.yaoqing = null;

        view2131230840.setOnClickListener(null);
        view2131230840 = null;
        view2131231331.setOnClickListener(null);
        view2131231331 = null;
        view2131232861.setOnClickListener(null);
        view2131232861 = null;

        this.target = null;
    }
}
