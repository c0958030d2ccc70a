/*
 * Shows a list of GemSchoolSelectBean entries, each row a single TextView holding the bean's
 * typelist value.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemSchoolSelectBean;

import java.util.List;

public class SchoolSelectAdapter extends BaseAdapter {
	private Context context;
	private List types;
	
	public SchoolSelectAdapter(Context context,List types){
		this.context=context;
		this.types=types;
	}
	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new row is inflated on every call. The null check guards
		// only the text assignment; a null view is still returned.
		View v=View.inflate(context, R.layout.school_select_item, null);
		if(v!=null){
			((TextView)v.findViewById(R.id.typelist)).setText(((GemSchoolSelectBean)types.get(position)).getTypelist());
		}
		return v;
	}

}
