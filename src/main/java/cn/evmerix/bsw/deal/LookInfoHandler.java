/*
 * Fills the shop profile screen after loading. It hides the progress bar and reveals the content
 * layout; unless items is null, it then shows the first item's image, shop name, registration date
 * and address.
 */
package cn.evmerix.bsw.deal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.bean.DealLookInfoBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;
import cn.evmerix.bsw.upload.ToastUtil2;

class LookInfoHandler extends Handler {
    final DealLookInfoActivity activity;

    LookInfoHandler(DealLookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressBar.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        if (activity.items == null) {
            ToastUtil2.showToast(activity.context, "暂无数据！");
        } else {
            ImageLoaderHelper.displayExact(((DealLookInfoBean)activity.items.get(0)).getImage(), activity.avatarView);
            activity.shopNameView.setText(((DealLookInfoBean)activity.items.get(0)).getShopName());
            // The banner is made visible only when isCertified is "1"; for other values its
            // visibility is left as the layout set it.
            if(((DealLookInfoBean)activity.items.get(0)).getIsCertified().equals("1")) {
                activity.bannerView.setVisibility(View.VISIBLE);
            }
            activity.shopInfoView.setText("注册时间："+((DealLookInfoBean)activity.items.get(0)).getRegdate());
            activity.shopStatusView.setText("来自："+((DealLookInfoBean)activity.items.get(0)).getAddress());


        }
    }
}
