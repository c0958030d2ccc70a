/*
 * Shows the user's public messages in a read-only list. onCreate initialises PrefsStore, hides the
 * input bar of the shared message layout and calls loadMessages. That request carries uid, key and
 * limit, and its response goes to UserMyPublicMessageListHandler together with a loadMore flag.
 * parseMessages turns such a response into beans, and tapping a row does nothing.
 */
package cn.evmerix.bsw.user;

import android.app.Activity;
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
import cn.evmerix.bsw.adapter.UserPublicMessageAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.UserPublicMessageBean;
import cn.evmerix.bsw.net.HttpHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMyPublicMessage extends Activity implements
		AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	ProgressBar progressBar;
	private EditText input;
	private Button sendButton;
	private LinearLayout container;
	private TextView targetName;
	Context context;
	List messages;
	UserPublicMessageAdapter adapter;
	private List pending;
	private int selectedIndex = -1;

	/**
	 * Reads the "result" array and builds one bean per element from its id, name, image, message
	 * and time strings.
	 */
	final List parseMessages(JSONObject response) {
		List messages = new ArrayList();
		try {
			JSONArray commentsList = response.getJSONArray("result");
			for (int i = 0; i < commentsList.length(); i++) {
				UserPublicMessageBean user = new UserPublicMessageBean();
				user.setId(commentsList.getJSONObject(i).getString("id"));
				user.setName(commentsList.getJSONObject(i).getString("name"));
				user.setImage(commentsList.getJSONObject(i).getString("image"));
				user.setMessage(commentsList.getJSONObject(i).getString(
						"message"));
				user.setTime(commentsList.getJSONObject(i).getString("time"));
				messages.add(user);
			}
			return messages;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return messages;
	}

	private void initViews() {

		listView = (PullToRefreshListView) findViewById(R.id.message_list);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		input = (EditText) findViewById(R.id.input_message);
		sendButton = (Button) findViewById(R.id.send_button);
		container = (LinearLayout) findViewById(R.id.input_layout);
		targetName = (TextView) findViewById(R.id.chat_target);
		// This is the same layout the private screen uses; hiding its input bar leaves no way to
		// compose here, and the send button gets no listener.
		container.setVisibility(View.GONE);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(this);
	}

	final void loadMessages() {
		RequestParams params = new RequestParams();
		params.put("uid", PrefsStore.getUid());
		params.put("secretKEY", PrefsStore.getKey());
		boolean loadMore = false;
		try {
			// Same paging rule as the private list: a non-empty list sends its current count as
			// limit and marks a load-more request, otherwise limit is "0".
			if (messages != null && messages.size() > 0) {
				params.put("limit", String.valueOf(messages.size()));
				loadMore = true;
			} else
				params.put("limit", String.valueOf(0));
		} catch (Exception e) {
			params.put("limit", String.valueOf(0));
		}
		HttpHelper.get("http://app-server.example/source/plugin/mobile/me/mePublicMessage.php?", params,
				new UserMyPublicMessageListHandler(this, loadMore));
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
