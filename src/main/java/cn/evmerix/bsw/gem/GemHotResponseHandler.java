/*
 * Handles the JSON reply for the hot post list. With loadMore false the parsed list replaces
 * activity.items under a new GemHotAdapter. With loadMore true the parsed page is appended to the
 * existing adapter and activity.page advances. Failures show a toast picked from the error text,
 * and onFinish ends the pull-to-refresh whichever way the request ended.
 */
package cn.evmerix.bsw.gem;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.GemHotAdapter;
import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

class GemHotResponseHandler extends JsonHttpResponseHandler{
	
	final GemHotActivity activity;
	/**
	 * Fixed per request: a handler built with true appends to the adapter that an earlier first
	 * load created.
	 */
	boolean loadMore=false;
	
	public GemHotResponseHandler(GemHotActivity activity,boolean loadMore){
		this.activity=activity;
		this.loadMore=loadMore;
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		// Only these two exact texts get their own toasts, for timeout and unknown host; any other
		// text gets the generic failure toast.
		if(content.equals("socket time out")){
    		ToastUtil.showResourceToast(R.string.socket_fail, activity.context);
    	}else if(content.equals("can't resolve host")){
    		ToastUtil.showResourceToast(R.string.host_fail, activity.context);
    	}else{
    		ToastUtil.showResourceToast(R.string.other_fail, activity.context);
    	}
		super.onFailure(error, content);
	}
	
	@Override
	public void onFinish() {
		activity.listView.onRefreshComplete();
		super.onFinish();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		try {
			// Any status other than 0 leaves views, items and page untouched, and only
			// super.onSuccess runs.
			if(response.getInt("status")==0){
				activity.progressBar.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				if(loadMore){
					List moreItems = JsonResultParser.parseGemHotList(response.toString(), activity.context);
					// An empty page shows 没有更多 and returns early, so page does not advance and
					// super.onSuccess is skipped.
					if(moreItems.size()==0){
						ToastUtil.showToast("没有更多", activity.context);
						return ;
					}
					activity.adapter.appendItems(moreItems);
					// page moves up by one only after a non-empty page has been appended.
					activity.page++;
				}else{
					activity.items = JsonResultParser.parseGemHotList(response.toString(), activity.context);
					activity.adapter=new GemHotAdapter(activity.context, activity.items);
					activity.listView.setAdapter(activity.adapter);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(response);
	}
}
