/*
 * Process-wide singleton that sets up a title bar in whichever Activity was last passed to
 * setContext. Each setter looks up its view by resource-id name through findId when it is called,
 * so setContext must be called first for the current screen. setBack shows the back view and
 * finishes the activity held at that moment. setShare shows the share view with a click handler
 * that does nothing.
 */
package com.sellevex.guild.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TitleManger {
    private View back;
    private TextView wenzi;
   private  View share;
    /**
     * Created on the first getInsetance call and kept for the life of the process, together with
     * the last Activity set on it.
     */
    private static TitleManger titleBarManger;
    private Activity context;
    public static TitleManger getInsetance() {
        if (titleBarManger == null) {
            titleBarManger=new TitleManger();
        }return titleBarManger;
    }
    public void setContext(Activity context) {
        this.context=context;
    }
    public void setTitle(String title) {
       wenzi= (TextView) context.findViewById(findId(context,"title"));
        wenzi.setText(title);
    }
   public void setBack() {
       // Kept in a local so that a later setContext call does not change which activity the click
       // closes.
       final Activity owner = context;
       back= context.findViewById(findId(context,"back"));
       back.setVisibility(View.VISIBLE);
       back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Closes the activity that was current when setBack was called.
               owner.finish();
           }
       });
   }
    public void setShare() {
        share= context.findViewById(findId(context,"share"));
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    /**
     * Turns an id name such as "title" into its resource id in the context's package. The result
     * is 0 for a null context or for a name that does not exist.
     */
    public int findId(Context context, String idName) {
        int result = 0;
        if (context != null) {
            result = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        }
        return result;
    }
}
