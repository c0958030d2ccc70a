/*
 * Lists the user's friends so one can be picked and sent a private message. onCreate initialises
 * PrefsStore, wires the send and back buttons and the list, and calls loadFriends, whose response
 * goes to UserMySendListHandler. parseFriends turns such a response into UserMyFriendBean items. A
 * tap stores the chosen friend in selectedFriend and shows it as the target, and sendMessage posts
 * the typed text to that friend through UserMySendPostHandler.
 */
package cn.evmerix.bsw.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.adapter.UserFriendAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.UserMyFriendBean;
import cn.evmerix.bsw.net.HttpHelper;
import cn.evmerix.bsw.upload.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMySendActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	private Button sendButton;
	EditText messageInput;
	LinearLayout container;
	Context context;
	List friends;
	UserFriendAdapter adapter;
	private List pending;
	ProgressDialog progressDialog;
	private UserMyFriendBean selectedFriend;
	private Button backButton;
	private TextView targetName;
	ProgressBar progressBar;
	boolean isSending;
	Handler handler = new UserMySendHandler(this);

	/**
	 * Each element of the "result" array gives one bean built from its fuid, fusername and image
	 * strings.
	 */
	final List parseFriends(JSONObject response) {
		List friends = new ArrayList();
		try {
			JSONArray friendsList = response.getJSONArray("result");
			for (int i = 0; i < friendsList.length(); i++) {
				UserMyFriendBean friend = new UserMyFriendBean();
				friend.setFuid(friendsList.getJSONObject(i).getString("fuid"));
				friend.setFusername(friendsList.getJSONObject(i).getString(
						"fusername"));
				friend.setImageUrl(friendsList.getJSONObject(i).getString(
						"image"));
				friends.add(friend);
			}
			return friends;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return friends;
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.message_list);
		messageInput = (EditText) findViewById(R.id.input_message);
		sendButton = (Button) findViewById(R.id.send_button);
		container = (LinearLayout) findViewById(R.id.input_layout);
		backButton = (Button) findViewById(R.id.back_button);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		targetName = (TextView) findViewById(R.id.chat_target);
	}

	private void bindListeners() {
		sendButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		backButton.setOnClickListener(this);
	}

	final void loadFriends() {
		RequestParams params = new RequestParams();
		params.put("uid", PrefsStore.getUid());
		// Unlike the message lists, this request carries only uid and limit, with no secretKEY. A
		// non-empty friends list sends its size, so 15 friends give limit "15" and loadMore true;
		// otherwise limit is "0".
		boolean loadMore = false;
		try {
			if (friends != null && friends.size() > 0) {
				params.put("limit", String.valueOf(friends.size()));
				loadMore = true;
			} else
				params.put("limit", String.valueOf(0));
		} catch (Exception e) {
			params.put("limit", String.valueOf(0));
		}
		HttpHelper.get("http://app-server.example/source/plugin/mobile/me/meGetFriends.php?", params,
				new UserMySendListHandler(this, loadMore));
	}

	private void sendMessage() {
		RequestParams params = new RequestParams();
		// Checks run in order: a friend must be selected, must not be the user, and the text must
		// be non-empty. Any failed check shows a toast and posts nothing; otherwise fuid goes out
		// as receiveid with the text and the stored key.
		if (selectedFriend == null) {
			ToastUtil.showToast("选择发送对象", context);
		} else if (selectedFriend.getFuid().equals(
				PrefsStore.getUid())) {
			ToastUtil.showToast("不能给自己发消息", context);
		} else {
			if (messageInput.getText().toString().equals("")) {
				ToastUtil.showToast("发送内容不能为空", context);
			} else {
				params.put("uid", PrefsStore.getUid());
				params.put("receiveid",
						String.valueOf(selectedFriend.getFuid()));
				params.put("message", messageInput.getText().toString());
				params.put("secretKEY", PrefsStore.getKey());
				HttpHelper.post("http://app-server.example/source/plugin/mobile/me/meSentMessage.php?", params,
						new UserMySendPostHandler(this));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_send);
		ActivityStack.getInstance().addActivity(this);
		context = this;
		// PrefsStore.init comes before loadFriends, which reads the uid from it.
		PrefsStore.init(this);
		initViews();
		bindListeners();
		loadFriends();
		pending = new ArrayList();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_button:
			sendMessage();
			break;
		case R.id.back_button:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the chosen friend itself: friends is null while a pull-down reloads it
		selectedFriend = (UserMyFriendBean) adapter.getItem(position - 1);
		if (PrefsStore.getUid().equals(
				selectedFriend.getFuid())) {
			targetName.setText("我");
		} else {
			targetName.setText(selectedFriend
					.getFusername());
		}
	}
}
