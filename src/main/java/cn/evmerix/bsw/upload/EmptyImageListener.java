/*
 * Image-loading listener whose start and complete callbacks do nothing. The other callbacks keep
 * the library's default behaviour.
 */
package cn.evmerix.bsw.upload;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class EmptyImageListener extends SimpleImageLoadingListener {
    /**
     * A static list shared by all instances, wrapped so that each single call on it is
     * synchronized.
     */
    static final List loadQueue = Collections.synchronizedList(new LinkedList());
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    }
}
