/*
 * Fills the user profile screen after the profile has been fetched. On any message it reads the
 * first entry of activity.userData, loads the avatar, writes each score and account field into its
 * text view, and then swaps the progress bar for the content container. It depends on
 * UserInfoLoadTask having stored a non-empty list in userData before the message is sent.
 */
package cn.evmerix.bsw.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.upload.ImageLoaderHelper;

class UserInfoHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * msg.what is not checked, so any message runs the full fill. userData must hold at least one
     * entry, because every field comes from get(0).
     */
    @Override
    public void handleMessage(Message msg) {
        // 替换“:”和“/”，结果未被使用
        String urlName = activity.userData.get(0).getImage();
        urlName = urlName.replace(":", ".");
        urlName = urlName.replace("/", "1");

        // 加载头像
        ImageLoaderHelper.displayExact(activity.userData.get(0).getImage(),
                activity.avatar);
        // Each score label is a fixed prefix followed by the raw value from the record. For
        // example, credits of 120 are shown as 积分:120.
        activity.creditsView.setText("积分:"
                + activity.userData.get(0).getCredits());
        activity.prestigeView.setText("威望:"
                + activity.userData.get(0).getExtcredits1());
        activity.moneyView.setText("金钱:"
                + activity.userData.get(0).getExtcredits2());
        activity.contributionView.setText("贡献:"
                + activity.userData.get(0).getExtcredits3());
        activity.nameView.setText(activity.userData.get(0).getUsername());
        activity.groupView.setText(activity.userData.get(0).getGroupname());
        activity.timeView.setText(activity.userData.get(0).getRegistTime());
        activity.onlineTimeView.setText(activity.userData.get(0).getOltime() + "小时");
        activity.lastVisitView.setText(activity.userData.get(0).getLastvisit());

        // The content is revealed and the spinner hidden only after every view has been set, so
        // the screen never shows half-filled fields.
        activity.container.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
