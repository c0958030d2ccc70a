/*
 * Caches the author, date, body container, avatar and floor button of one post row, so PostAdapter
 * can refill a recycled row without looking the views up again.
 */
package cn.evmerix.bsw.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PostHolder {
	final PostAdapter adapter;
	
    PostHolder(PostAdapter adapter){
		this.adapter=adapter;
	}
	TextView author;//用户名
	TextView time;//发布日期
	LinearLayout content;
	LinearLayout subContainer;
	ImageView avatar;//用户头像
	Button floorButton;//沙发，楼主回复，第N楼
}
