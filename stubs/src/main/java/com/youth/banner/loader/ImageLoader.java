// Stands in for youth banner v1's com.youth.banner.loader.ImageLoader: the app loads each banner image
// into the ImageView that Banner creates for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
