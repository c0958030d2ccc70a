/*
 * Background task that builds the reply body from GemReplyPanel's state and posts it through
 * ServerApi.sendReply. Before the send it posts message 101 to show a spinner; afterwards it posts
 * 100 so the handler reports uploadSucceeded.
 */
package cn.evmerix.bsw.gem;

import android.content.Context;
import android.os.AsyncTask;

import cn.evmerix.bsw.bean.GemInfoAllBean;
import cn.evmerix.bsw.net.ServerApi;

import java.io.IOException;

public class SendPostTask extends AsyncTask<String, Void, Boolean> {
	final GemReplyPanel activity;

	private Context context;

	public SendPostTask(GemReplyPanel gemReplyPanel, Context context) {
		this.activity = gemReplyPanel;
		this.context = context;
	}

	/**
	 * An IOException is only printed, leaving uploadSucceeded unchanged, and the method returns
	 * true in every case.
	 */
	protected Boolean sendPost(String... params) {
		try {
			String message;
			if(activity.items!=null){
				message = activity.messageEdit.getText().toString();
				String attachId="";
				// Each recorded attachment id is cut from the typed text and collected, e.g.
				// "hi<a>" with results ["<a>"] gives message "hi" and attachId "<a>", which is
				// then placed after the footer.
				for(int i=0;i<activity.results.size();i++){
					
					String atId = activity.results.get(i);
					message = message.replace(atId, "");
					attachId +=atId;
				}
				// Wraps the quoted item's author, time, post id and first content entry in quote
				// markup that links by tid. quotedPosition must index items, and sub_content must
				// be non-empty.
				message = "[quote][size=2][color=#999999]"
						+ ((GemInfoAllBean) activity.items.get(activity.quotedPosition)).getSub_author()
						+ "发表于" + ((GemInfoAllBean) activity.items.get(activity.quotedPosition)).getSub_time()
						+ "[/color] [url=forum.php?mod=redirect[s9x5w6k3]goto=findpost[s9x5w6k3]pid="
						+ ((GemInfoAllBean) activity.items.get(activity.quotedPosition)).getSub_titleid()
						+ "[s9x5w6k3]ptid=" + activity.tid
						+ "][img]static/image/common/back.gif[/img][/url]"
						+ "[/size]\n"+(String) ((GemInfoAllBean) activity.items.get(activity.quotedPosition)).getSub_content().get(0)+"[/quote]\n"+message + "\n[color=Red]本消息来自[/color][color=#000000][b]【宝石网Android客户端】[/b][/color]"+attachId;
			}else{
				// Without a quote, the body is the typed text plus the client footer, and no
				// attachment ids are moved.
				message = activity.messageEdit.getText().toString()
						+ "\n[color=Red]本消息来自[/color][color=#000000][b]【宝石网Android客户端】[/b][/color]";
			}
			activity.uploadSucceeded = ServerApi.sendReply(context, activity.fid, activity.tid, message, activity.author);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

	protected void finishSend(Boolean result) {
		super.onPostExecute(result);
		activity.handler.sendEmptyMessage(100);
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		return sendPost(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishSend(result);
	}

	@Override
	protected void onPreExecute() {
		// Signals the handler before the background work starts so the spinner appears first.
		activity.handler.sendEmptyMessage(101);
		super.onPreExecute();
	}
}
