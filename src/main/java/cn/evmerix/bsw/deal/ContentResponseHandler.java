/*
 * Handles the JSON reply for a deal's detail page and fills DealContentActivity's views from it.
 * With loadMore false it builds the whole page from the first parsed deal: header fields, a body
 * of text, image and quote views, contact titles with share images, the list adapter and a
 * pull-to-refresh listener. It also rebroadcasts the raw JSON to other screens. With loadMore true
 * it only appends the parsed items to the existing adapter and advances the page counter. Failures
 * show a toast chosen by the error text, and onFinish ends the refresh indicator.
 */
package cn.evmerix.bsw.deal;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.DealContentAdapter;
import cn.evmerix.bsw.upload.ImageLoaderHelper;
import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;
import cn.evmerix.bsw.view.ImageCacheView;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ContentResponseHandler extends JsonHttpResponseHandler {

    final DealContentActivity activity;
    /**
     * Chosen per request: false for the first load of the page, true for fetching a further page.
     */
    boolean loadMore = false;

    public ContentResponseHandler(DealContentActivity activity,
                                  boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    /**
     * Maps the library's error text to one of three toasts: a timeout, an unresolved host, or
     * anything else as a server error.
     */
    @Override
    public void onFailure(Throwable error, String content) {
        if (content.equals("socket time out")) {
            ToastUtil.showResourceToast(R.string.com_net_outime,
                    activity.context);
        } else if (content.equals("can't resolve host")) {
            ToastUtil.showResourceToast(R.string.com_net_error,
                    activity.context);
        } else {
            ToastUtil.showResourceToast(R.string.com_server_error,
                    activity.context);
        }
        // A failed first load leaves nothing to show, so the screen is closed; a failed further
        // page keeps what is already displayed.
        if (!loadMore) {
            activity.finish();
        }
        super.onFailure(error, content);
    }

    @Override
    public void onFinish() {
        // Runs after success or failure alike, so the pull-to-refresh spinner is stopped in both
        // cases.
        activity.listView
                .onRefreshComplete();
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Any JSONException, including a reply lacking "result" or "status", jumps to the catch
        // and leaves the views untouched.
        try {

            Log.w("DealContentActivity", "data： " + response.getString("result"));
            Log.w("DealContentActivity", "status： " + response.getString("status"));
            // Only status 0 counts as success; any other value falls through without changing any
            // view.
            if (0 == response.getInt("status")) {
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                activity.rootLayout.setVisibility(View.VISIBLE);
                if (!loadMore) {
                    // The whole page is built from element 0 of the parsed list, so this branch
                    // expects the parser to return at least one deal.
                    activity.dealList = JsonResultParser.parseDealContent(
                            response.toString(), activity.context, false);
                    // The header field views are looked up inside headerView and kept on the
                    // activity; weightView, avatarView and the title views are not looked up here
                    // and must already be set.
                    activity.sizeView = (TextView) activity.headerView
                            .findViewById(R.id.gem_seller);
                    activity.priceView = (TextView) activity.headerView
                            .findViewById(R.id.gem_qq);
                    activity.provinceView = (TextView) activity.headerView
                            .findViewById(R.id.price_label);
                    activity.certificateView = (TextView) activity.headerView
                            .findViewById(R.id.gem_stock);
                    activity.treatmentView = (TextView) activity.headerView.findViewById(R.id.gem_date);
                    activity.contactView = (TextView) activity.headerView
                            .findViewById(R.id.gem_contact);
                    Log.v("DealContentActivity", activity.dealList.toString());

                    activity.sizeView.setText(activity.dealList.get(0)
                            .getAtr_size());
                    // The price is prefixed with the yuan sign, so "1200" shows as "￥1200".
                    activity.priceView.setText("￥"
                            + activity.dealList.get(0).getAtr_price());
                    activity.provinceView.setText(activity.dealList.get(0)
                            .getAtr_province());
                    activity.certificateView.setText(activity.dealList.get(0)
                            .getAtr_certificate());
                    // Treatment codes "1", "2" and "3" map to three fixed labels; any other value
                    // leaves the treatment view text unchanged.
                    if (activity.dealList.get(0).getAtr_treatment()
                            .equals("1")) {
                        activity.treatmentView.setText("有");
                    } else if (activity.dealList.get(0)
                            .getAtr_treatment().equals("2")) {
                        activity.treatmentView.setText("无");
                    } else if (activity.dealList.get(0)
                            .getAtr_treatment().equals("3")) {
                        activity.treatmentView.setText("不详");
                    }
                    activity.weightView.setText(activity.dealList.get(0)
                            .getAtr_weight());
                    ImageLoaderHelper.displayExact(
                            activity.dealList.get(0).getMy_image(),
                            activity.avatarView);
                    // View count and publish time get fixed Chinese labels in front of the raw
                    // values.
                    activity.subtitleView.setText("浏览:"
                            + activity.dealList.get(0).getMy_viewcount());
                    activity.titleView.setText(activity.dealList.get(0)
                            .getMy_subject());
                    activity.authorView.setText(activity.dealList
                            .get(0).getMy_author());
                    activity.timeView.setText("发布日期:"
                            + activity.dealList.get(0).getMy_time());
                    // my_type and my_content are parallel lists read at the same index k, so
                    // my_type must be at least as long as my_content. Type "0" adds a plain text
                    // view, "1" an image view and "2" a text view framed as a quotation; any other
                    // type adds nothing.
                    for (int k = 0; k < activity.dealList.get(0)
                            .getMy_content().size(); k++) {

                        String gemTextType = (String) activity.dealList.get(0).getMy_type()
                                .get(k);
                        String gemText = (String) activity.dealList.get(0).getMy_content()
                                .get(k);
                        if (gemTextType.equals("0")) {
                            final TextView gemTextView = new TextView(
                                    activity.context);
                            gemTextView.setText(gemText);
                            gemTextView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                            activity.rootContainer.addView(gemTextView);
                        } else if (gemTextType.equals("1")) {
                            // The image view starts on the default drawable so that something
                            // shows until ImageLoaderHelper has loaded gemText.
                            ImageCacheView imageCacheView = new ImageCacheView(
                                    activity.context);
                            gemText.replace(":", ".").replace(
                                    "/", "1");
                            imageCacheView
                                    .setImageResource(R.drawable.default_img);
                            imageCacheView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                            ImageLoaderHelper.displayExact(gemText, imageCacheView);
                            imageCacheView.setPadding(10, 5, 0, 5);
                            activity.rootContainer.addView(imageCacheView);
                        } else if (gemTextType.equals("2")) {
                            final TextView gemTextView = new TextView(
                                    activity.context);
                            // The quoted text is wrapped between two dashed rule lines, and the
                            // first of them is labelled as a quote.
                            gemTextView
                                    .setText("---------引用---------\n" + gemText
                                            + "\n------------------------");
                            gemTextView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                            activity.rootContainer.addView(gemTextView);
                        }
                    }
                    // The loop count comes from atr_title and each index also reads atr_url, so
                    // atr_url must be at least as long as atr_title. Each pair adds a title to
                    // contactLayout and an image to shareLayout.
                    for (int k = 0; k < activity.dealList.get(0)
                            .getAtr_title().size(); k++) {
                        String url = (String) activity.dealList.get(0).getAtr_url()
                                .get(k);
                        String title = (String) activity.dealList.get(0).getAtr_title()
                                .get(k);

                        final TextView contactView = new TextView(
                                activity.context);
                        contactView.setText(title);
                        contactView
                                .setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT));
                        activity.contactLayout.addView(contactView);

                        ImageCacheView shareView = new ImageCacheView(
                                activity.context);
                        ImageLoaderHelper.display(url, shareView);
                        shareView.setScaleType(ImageView.ScaleType.FIT_XY);
                        activity.historyList.add(shareView);
                        activity.shareLayout.addView(shareView);
                    }
                    activity.adapter = new DealContentAdapter(activity.context,
                            activity.dealList);
                    // The header is added before setAdapter because older ListView versions reject
                    // addHeaderView once an adapter is set.
                    activity.listView
                            .getRefreshableView().addHeaderView(activity.headerView);
                    activity.listView.setAdapter(activity.adapter);
                    // The raw response is rebroadcast under two actions with the JSON in the
                    // list_data extra, which is the extra that ListUpdateReceiver and
                    // ListDataReceiver parse.
                    Intent intent = new Intent("updata_list_deal");
                    intent.putExtra("list_data", response.toString());
                    activity.sendBroadcast(intent);
                    intent = new Intent("DealSubActivityupdata_list_deal");
                    intent.putExtra("list_data", response.toString());
                    activity.sendBroadcast(intent);
                    // The refresh listener is installed only by a successful first load; a pull
                    // then calls the activity's loadData.
                    activity.listView.setOnRefreshListener(new PullRefreshListener(this));
                } else {
                    // The true flag asks the parser for a further-page parse, and the result is
                    // held in pendingList before merging.
                    activity.pendingList = JsonResultParser.parseDealContent(response.toString(), activity.context, true);
                    // An empty page shows a "no more" toast and returns early, which also skips
                    // super.onSuccess. page is not advanced, so the next attempt asks for the same
                    // page.
                    if (activity.pendingList.size() == 0) {
                        ToastUtil.showToast("没有更多", activity.context);
                        return;
                    } else {
                        activity.adapter.appendItems(activity.pendingList);
                        // page goes up by one only when a non-empty page was appended, so an empty
                        // reply never moves it.
                        activity.page++;
                    }
                }

            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        super.onSuccess(response);
    }

}
