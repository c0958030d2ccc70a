/*
 * Builds the reply text and posts it on a worker thread for DealReplyDialog. onPreExecute sends
 * 101 to show progress, postReply composes the body and stores the result of ServerApi.sendReply
 * in sendSuccess, and onPostExecute sends 100 so the handler shows the result and hides the
 * dialog.
 */
package cn.evmerix.bsw.deal;

import android.content.Context;
import android.os.AsyncTask;

import cn.evmerix.bsw.bean.DealContentBean;
import cn.evmerix.bsw.net.ServerApi;

import java.io.IOException;

/**
 * 发送回复的task，不阻塞UI线程
 * 
 */
public class SendReplyTask extends AsyncTask {

	private Context context;
	final DealReplyDialog activity;

	public SendReplyTask(DealReplyDialog activity,Context context) {
		this.activity = activity;
		this.context = context;
	}
    /**
     * 在后台对数据进行处理
     */
	protected Boolean postReply(String... strings) {
		try {
			String replyContent = "";
			// When quoting, the body is a quote block of the chosen post, then the typed text,
			// then the footer, then the image ids.
			if (activity.quoteList != null) {
				String imagePart = "";
				String content = activity.replyEdit.getText().toString();
				// Each id is cut from the typed text and collected in order; e.g. the text hiAB
				// with ids A and B gives content hi and imagePart AB.
				for (int i = 0; i < activity.imageIds.size(); i++) {
					String img_id = (String) activity.imageIds.get(i);
					content = content.replace(img_id, "");
					imagePart += img_id;
				}
				// Only the first entry of the quoted post's content list goes into the quote.
				replyContent += "[quote][size=2][color=#999999]"
						+ ((DealContentBean) activity.quoteList
								.get(activity.quotePosition)).getSubauthor()
						+ "发表于"
						+ ((DealContentBean) activity.quoteList
								.get(activity.quotePosition)).getSub_time()
						+ "[/color] [url=forum.php?mod=redirect[s9x5w6k3]goto=findpost[s9x5w6k3]pid="
						+ ((DealContentBean) activity.quoteList
								.get(activity.quotePosition)).getSub_titleid()
						+ "[s9x5w6k3]ptid="
						+ activity.tid
						+ "][img]static/image/common/back.gif[/img][/url][/size]\n"
						+ ((DealContentBean) activity.quoteList
								.get(activity.quotePosition)).getSub_content()
								.get(0) + "[/quote]\n" + content;
				replyContent = replyContent
						+ "[color=Red]本消息来自[/color][color=#000000][b]【示例论坛Android客户端】[/b][/color]"
						+ imagePart;
			} else {
				// Without a quote, image ids stay where the receiver put them, before the footer.
				replyContent = activity.replyEdit.getText().toString()
						+ "\n[color=Red]本消息来自[/color][color=#000000][b]【示例论坛Android客户端】[/b][/color]";
			}
			activity. sendSuccess = ServerApi.sendReply(context, activity.fid,
					activity.tid, replyContent, activity.replyTarget);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}
    /**
     * 发送完成后通知handler
     * @param result
     */
	protected void onReplyResult(Boolean result) {
		super.onPostExecute(result);
		activity.  handler.sendEmptyMessage(100);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return postReply((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onReplyResult((Boolean) result);
	}


    @Override
	protected void onPreExecute() {
		activity.   handler.sendEmptyMessage(101);
		super.onPreExecute();
	}
}
