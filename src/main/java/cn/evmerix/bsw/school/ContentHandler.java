/*
 * Renders the first loaded article into GemSchoolContentActivity once ContentLoadTask reports
 * success. It hides the spinner and fills in the title, time, view count and author. It then
 * appends one black TextView per content paragraph to contentContainer, each followed by the image
 * whose URL shares its index, if there is one.
 */
package cn.evmerix.bsw.school;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemSchoolContentBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;

class ContentHandler extends Handler {
    final GemSchoolContentActivity activity;

    ContentHandler(GemSchoolContentActivity gemSchoolContentActivity) {
        this.activity = gemSchoolContentActivity;
    }


    @Override
    @SuppressLint("ResourceAsColor")
    public void handleMessage(Message msg) {
        activity.progressBar.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.titleView.setText(((GemSchoolContentBean) activity.contentBeans.get(0)).getTitle());
        activity.timeView.setText(((GemSchoolContentBean) activity.contentBeans.get(0)).getTime());
        activity.viewNumView.setText("查看:" + ((GemSchoolContentBean) activity.contentBeans.get(0)).getViewnum());
        activity.authorView.setText("发布者:" + ((GemSchoolContentBean) activity.contentBeans.get(0)).getUsername());
        if (((GemSchoolContentBean) activity.contentBeans.get(0)).getContents() != null) {
            // With three paragraphs and two URLs the container gets text0, image0, text1, image1,
            // text2; URLs past the paragraph count are not shown, because the loop runs over
            // paragraphs.
            for (int i = 0; i < ((GemSchoolContentBean) activity.contentBeans.get(0)).getContents().size(); i++) {
                TextView contentItem = new TextView(activity.context);
                contentItem.setText((CharSequence) ((GemSchoolContentBean) activity.contentBeans.get(0)).getContents().get(i));
                // getColor resolves the resource to an actual color value instead of passing the
                // resource id.
                contentItem.setTextColor(activity.getResources().getColor(R.color.black));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                contentItem.setLayoutParams(params);
                activity.contentContainer.addView(contentItem);
                if (((GemSchoolContentBean) activity.contentBeans.get(0)).getImageURL() != null
                        && i < ((GemSchoolContentBean) activity.contentBeans.get(0)).getImageURL().size()) {
                    ImageView imageItem = new ImageView(activity.context);
                    ImageLoaderHelper.display((String) ((GemSchoolContentBean) activity.contentBeans.get(0)).getImageURL().get(i), imageItem);
                    activity.contentContainer.addView(imageItem);
                }
            }
        }
    }

}
