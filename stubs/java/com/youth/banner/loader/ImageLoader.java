// Stand-in for the image loader base class of the youth banner library, written from the app's calls:
// Banner hands each page's image path and ImageView to displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
