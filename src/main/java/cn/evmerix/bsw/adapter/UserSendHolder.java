/*
 * Caches the subject, view count, time, reply count, avatar and digest-marker views of one row, so
 * UserSendAdapter can refill a recycled row directly.
 */
package cn.evmerix.bsw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.view.AsyncImageView;

class UserSendHolder {

	final UserSendAdapter adapter;
	UserSendHolder(UserSendAdapter adapter){
		this.adapter=adapter;
	}
	
	TextView subject;//帖子标题
	TextView viewCount;//浏览人数
	TextView time;//发布日期
	TextView replies;//评论数
	AsyncImageView avatar;//头像
	ImageView digestIcon;//精华标记
}
