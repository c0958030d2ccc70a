/*
 * Starts replying to a post. It reads the topic's fid, thread id and author from posts index 0. If
 * PrefsStore holds a non-empty key, it shows a GemReplyPanel with the posts list and this post's
 * index; otherwise it starts LoginActivity with those three values as the fid, tid and author
 * extras.
 */
package cn.evmerix.bsw.adapter;

import android.content.Intent;
import android.view.View;

import cn.evmerix.bsw.LoginActivity;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.bean.GemInfoAllBean;
import cn.evmerix.bsw.gem.GemReplyPanel;

class ReplyClickListener implements View.OnClickListener{
	final PostAdapter owner;
	int position;
	
	public ReplyClickListener(PostAdapter owner,int position){
		this.owner=owner;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		// Called on every click, before getKey reads the stored key.
		PrefsStore.init(owner.context);
		String fid=((GemInfoAllBean)owner.posts.get(0)).getMy_fid();
		String threadId=((GemInfoAllBean)owner.posts.get(0)).getMy_titleid();
		String topicAuthor=((GemInfoAllBean)owner.posts.get(0)).getMy_author();
		
		if(!PrefsStore.getKey().equals("")){
			new GemReplyPanel(owner.context,fid,threadId,topicAuthor,owner.posts,position).showReplyPanel();
		}else{
			// not logged in: go to the login screen first
			Intent intent=new Intent(owner.context,LoginActivity.class);
			intent.putExtra("fid", fid);
			intent.putExtra("tid", threadId);
			intent.putExtra("author", topicAuthor);
			owner.context.startActivity(intent);
		}
		
	}

}
