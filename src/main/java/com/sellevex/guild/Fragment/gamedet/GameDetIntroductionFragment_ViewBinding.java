/*
 * Connects GameDetIntroductionFragment to its inflated layout. The constructor finds each required
 * view in source by id, casts it to the field's type and stores it in the target, and it fails if
 * a view is missing or has the wrong type. The shoucang, share and down views also get debounced
 * click listeners that forward to target.onClick; these views are kept in fields so that unbind
 * can detach them. unbind nulls every bound field, removes those listeners and clears target, so a
 * second call throws IllegalStateException.
 */
package com.sellevex.guild.Fragment.gamedet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.sellevex.guild.R;

public class GameDetIntroductionFragment_ViewBinding<T extends GameDetIntroductionFragment> implements Unbinder {
    /**
     * The fragment whose fields this binding fills; it is null after unbind.
     */
    protected T target;

    /**
     * The three views that received click listeners, kept so unbind can clear those listeners
     * after the target's fields are gone.
     */
    private View view2131232224;
    private View view2131232216;
    private View view2131231137;

    @UiThread
    public GameDetIntroductionFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
        target.shoucang = finder.castView(view, R.id.shoucang, "field 'shoucang'", ImageView.class);
        view2131232224 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has processed the current one, so a fast double tap calls onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = finder.castView(view, R.id.share, "field 'share'", ImageView.class);
        view2131232216 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
        target.ziDown = finder.findRequiredViewAsType(source, R.id.zi_down, "field 'ziDown'", TextView.class);
        view = finder.findRequiredView(source, R.id.down, "field 'down' and method 'onClick'");
        target.down = finder.castView(view, R.id.down, "field 'down'", FrameLayout.class);
        view2131231137 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.dibu = finder.findRequiredViewAsType(source, R.id.dibu, "field 'dibu'", RelativeLayout.class);
        target.gameInfoImagesLayout = finder.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
        target.gameInfoHorizontalScrollView = finder.findRequiredViewAsType(source, R.id.gameInfo_HorizontalScrollView, "field 'gameInfoHorizontalScrollView'", HorizontalScrollView.class);
        target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.jieshao = finder.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
        target.llLayoutGameZixun = finder.findRequiredViewAsType(source, R.id.ll_layout_game_zixun, "field 'llLayoutGameZixun'", LinearLayout.class);
        target.listZiXun = finder.findRequiredViewAsType(source, R.id.list_zixun, "field 'listZiXun'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shoucang = null;
        target.share = null;
        target.progressbar = null;
        target.ziDown = null;
        target.down = null;
        target.dibu = null;
        target.gameInfoImagesLayout = null;
        target.gameInfoHorizontalScrollView = null;
        target.errorText = null;
        target.errorLayout = null;
        target.jieshao = null;
        target.llLayoutGameZixun = null;
        target.listZiXun = null;

        // Listeners are removed through the stored views, because the target's fields were already
        // nulled above.
        view2131232224.setOnClickListener(null);
        view2131232224 = null;
        view2131232216.setOnClickListener(null);
        view2131232216 = null;
        view2131231137.setOnClickListener(null);
        view2131231137 = null;

        this.target = null;
    }
}
