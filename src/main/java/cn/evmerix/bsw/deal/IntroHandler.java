/*
 * Fills the shop introduction screen once its data is loaded. It hides the progress bar, then
 * shows a no-data toast if items is null, or else the first item's introduction and shop name.
 */
package cn.evmerix.bsw.deal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.bean.DealIntroBean;
import cn.evmerix.bsw.upload.ToastUtil2;

class IntroHandler extends Handler {
    final DealIntroActivity activity;

    IntroHandler(DealIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressBar.setVisibility(View.GONE);
        if (activity.items == null) {
            ToastUtil2.showToast(activity.context, "暂无数据！");
        } else {
            activity.contentView.setText(((DealIntroBean)activity.items.get(0)).getIntroduce());
            activity.titleView.setText(((DealIntroBean)activity.items.get(0)).getShopName());
        }
    }
}
