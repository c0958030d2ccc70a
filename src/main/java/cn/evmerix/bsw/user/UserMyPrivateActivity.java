/*
 * Lists the user's private messages and sends a reply to the author of a tapped message.
 * loadMessages requests a page with the stored uid and key and leaves the response to
 * UserMyPrivateListHandler. sendMessage checks the selection and the text, then posts through
 * UserMyPrivateSendHandler. onItemClick stores the tapped message in selectedMessage and shows its
 * author as the target. onCreate initialises PrefsStore before the first request reads the uid and
 * key.
 */
package cn.evmerix.bsw.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.adapter.UserPrivateMessageAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.UserMyPrivateBean;
import cn.evmerix.bsw.net.HttpHelper;
import cn.evmerix.bsw.upload.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class UserMyPrivateActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	private Button sendButton;
	ProgressBar progressBar;
	EditText messageInput;
	Context context;
	List messages;
	UserPrivateMessageAdapter adapter;
	private List pending;
	ProgressDialog progressDialog;
	public static final String TAG = null;
	private TextView targetName;
	private UserMyPrivateBean selectedMessage;
	private LinearLayout inputLayout;
	private ProgressBar loadingBar;

	private void initViews() {

		listView = (PullToRefreshListView) findViewById(R.id.message_list);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		messageInput = (EditText) findViewById(R.id.input_message);
		sendButton = (Button) findViewById(R.id.send_button);
		inputLayout = (LinearLayout) findViewById(R.id.input_layout);
		// loadingBar is looked up with the same id as progressBar, so both fields hold the same
		// view.
		loadingBar = (ProgressBar) findViewById(R.id.progress_bar);
		targetName = (TextView) findViewById(R.id.chat_target);
	}

	private void bindListeners() {
		sendButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	final void loadMessages() {

		RequestParams params = new RequestParams();
		params.put("uid", PrefsStore.getUid());
		params.put("secretKEY", PrefsStore.getKey());
		// When messages already holds entries, its size is sent as limit and loadMore is true; for
		// example 20 loaded messages give limit "20". With no list, an empty list or any exception
		// during the check, limit is "0" and loadMore stays false.
		boolean loadMore = false;
		try {
			if (messages != null && messages.size() > 0) {
				params.put("limit", String.valueOf(messages.size()));
				loadMore = true;
			} else
				params.put("limit", String.valueOf(0));
		} catch (Exception e) {
			params.put("limit", String.valueOf(0));
		}
		HttpHelper.get("http://app-server.example/source/plugin/mobile/me/mePrivateMessage.php?", params,
				new UserMyPrivateListHandler(this, loadMore));
	}

	private void sendMessage() {
		RequestParams params = new RequestParams();
		// Checks run in order: no selection, a message written by the user, then empty text. Each
		// failure shows a toast and sends nothing; only the last branch posts uid, receiveid,
		// message and secretKEY.
		if (selectedMessage == null) {
			ToastUtil.showToast("选择发送对象", context);
		} else if (selectedMessage.getAuthorid()
				.equals(PrefsStore.getUid())) {
			ToastUtil.showToast("不能给自己发消息", context);
		} else {
			if (messageInput.getText().toString().equals("")) {
				ToastUtil.showToast("发送内容不能为空", context);
			} else {
				params.put("uid", PrefsStore.getUid());
				params.put("receiveid",
						String.valueOf(selectedMessage
								.getAuthorid()));
				params.put("message", messageInput.getText().toString());
				params.put("secretKEY", PrefsStore.getKey());
				HttpHelper.post("http://app-server.example/source/plugin/mobile/me/meSentMessage.php?", params,
						new UserMyPrivateSendHandler(this));
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_message);
		ActivityStack.getInstance().addActivity(this);
		context = this;
		PrefsStore.init(this);
		initViews();
		bindListeners();
		pending = new ArrayList();
		loadMessages();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == sendButton.getId()) {
			sendMessage();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the chosen message itself, which a pull neither moves nor drops
		selectedMessage = (UserMyPrivateBean) adapter.getItem(position - 1);
		// The position is one higher than the adapter index, so the first row (position 1) maps to
		// item 0. A message by the user shows the fixed self label instead of the author's
		// username.
		if (PrefsStore.getUid().equals(
				selectedMessage.getAuthorid())) {
			targetName.setText("我");
		} else {
			targetName.setText(selectedMessage
					.getUsername());
		}
	}
}
