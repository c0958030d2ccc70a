/*
 * Runs on the handler's thread once categories are loaded: it hides the spinner, shows the list,
 * and then either toasts when categories is null or binds a new adapter over it. msg.what is not
 * checked, so any message triggers this.
 */
package cn.evmerix.bsw.school;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.adapter.SchoolSelectAdapter;
import cn.evmerix.bsw.upload.ToastUtil2;

class CategoryHandler extends Handler {
    final CategoryDialog owner;

    CategoryHandler(CategoryDialog categoryDialog) {
        owner = categoryDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.progressBar.setVisibility(View.GONE);
        owner.listView.setVisibility(View.VISIBLE);
        if (owner.categories == null) {
            ToastUtil2.showToast(owner.context, "暂无数据！");
        } else {
            owner.adapter = new SchoolSelectAdapter(owner.context, owner.categories);
            owner.listView.setAdapter(owner.adapter);
        }
    }


}
