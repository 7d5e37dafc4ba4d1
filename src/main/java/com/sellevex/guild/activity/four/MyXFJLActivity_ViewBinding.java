/*
 * Binds MyXFJLActivity's eight view fields and sends clicks on back to onViewClicked, the only
 * click handler here. unbind clears the fields and the back listener, and throws if it is called a
 * second time.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sellevex.guild.R;
import com.mc.developmentkit.views.SpringView;

public class MyXFJLActivity_ViewBinding<T extends MyXFJLActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach back's click listener.
     */
    private View view2131230840;

    public MyXFJLActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        // The description names both the field and the method, so a missing view reports which
        // binding failed.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131230840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The list and its SpringView container must both exist in the layout, because a required
        // lookup fails when an id is missing.
        target.jlListview = finder.findRequiredViewAsType(source, R.id.jl_listview, "field 'jlListview'", ListView.class);
        target.jlSpringview = finder.findRequiredViewAsType(source, R.id.jl_springview, "field 'jlSpringview'", SpringView.class);
        target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.llError = finder.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
        target.sdf = finder.findRequiredViewAsType(source, R.id.sdf, "field 'sdf'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tou = null;
        target.back = null;
        target.title = null;
        target.jlListview = null;
        target.jlSpringview = null;
        target.errorText = null;
        target.llError = null;
        target.sdf = null;

        // Detaching the listener removes its reference to the activity held through target.
        view2131230840.setOnClickListener(null);
        view2131230840 = null;

        this.target = null;
    }
}
