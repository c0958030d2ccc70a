/*
 * Receives a broadcast naming an uploaded image and records it on DealSubActivity, either inserted
 * into the message text or added to the deal's product images.
 */
package cn.evmerix.bsw.deal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.evmerix.bsw.upload.ToastUtil2;

class ImageAddedReceiver extends BroadcastReceiver {

    final DealSubActivity activity;

    ImageAddedReceiver(DealSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String imageUrl = intent.getStringExtra("img_id");

        String id = intent.getStringExtra("id");
        // id "1" appends the value to the message box. Any other id joins it with ".png" onto
        // activity.imageUrl, so "a.png" plus "b" gives "a.pngb.png", and also updates the image
        // count in the tip text.
        if (id.equals("1")) {
            String contents = activity.messageInput.getText().toString()
                    + imageUrl;
            ToastUtil2.showToast(context, imageUrl);
            activity.messageInput.setText(contents);
        } else {
            activity.imageUrl = activity.imageUrl + imageUrl + ".png";
            ToastUtil2.showToast(context, activity.imageUrl);
            activity.tipView.setText("已添加商品图片:" + (activity.imageCount++) + "张");
            activity.hasImage = true;
        }
    }

}
