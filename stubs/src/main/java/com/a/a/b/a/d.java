// Stand-in for the image loader's loading listener (com.a.a.*): universal-image-loader's ImageLoadingListener.
package com.a.a.b.a;

public interface d extends com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
}
