/*
 * Shows a list of certificate query entries under a header row and routes each tap. The header
 * starts the barcode scanner. Every other row stores a certificate index in the static
 * certificateType field, then starts CommonActivity with the extra id set to search.
 * SearchCommonActivity later reads that static field to pick its title and page, so the field must
 * be set before the activity starts.
 */
package cn.evmerix.bsw.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.evmerix.bsw.CommonActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.StringArrayAdapter;
import cn.evmerix.bsw.manager.ActivityStack;

public class DiplomaSearchActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context context;
	
	private ListView listView;
	private LinearLayout headerView;
	private RelativeLayout headerContent;
	private Button backButton;
	
	StringArrayAdapter certificateAdapter; 
	private String[] certificateNames = {
			"GRS证书查询", 
			"AGS证书查询", 
			"AIGS证书查询", 
			"EGL证书查询", 
			"GDTC证书查询", 
			"GIA证书查询", 
			"HRD证书查询", 
			"IGI证书查询", 
			"NGTC证书查询"};
	/**
	 * An index into SearchCommonActivity's titles array and URL array, whose order differs from
	 * certificateNames. It is shared through a static field instead of through the intent.
	 */
	public static int certificateType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_main);
		
		ActivityStack.getInstance().addActivity(this);
		
		context = this;
		certificateAdapter = new StringArrayAdapter(this, certificateNames); 
		
		initViews();
		setListeners();
		
		// The header takes list position 0, which shifts every certificate row down by one. On
		// older Android versions the header must be added before setAdapter.
		listView.addHeaderView(headerView);
		
		listView.setAdapter(certificateAdapter);
	}
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_header, null);
		headerContent = (RelativeLayout) headerView.findViewById(R.id.header);
		
		backButton = (Button) findViewById(R.id.back_button);
	}
	
	private void setListeners() {
		listView.setOnItemClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only the back button registers this listener, so any click closes the screen.
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String certificateName = null;
		// Position 0 is the header, so row positions map to certificateNames at position - 1.
		if (position >= 1) {
			certificateName = certificateNames[position - 1];
		}
		
		Intent intent;
		// Each case maps a row to the order of titles used by SearchCommonActivity. For example,
		// position 1 shows certificateNames[0] and sets 5, and titles[5] holds the same label.
		// Position 6 shows certificateNames[5] and sets 0, which is again the matching label.
		// Positions outside 0 to 9 start nothing.
		switch (position) {
		case 0:
			intent = new Intent(context, CaptureActivity.class);
			startActivity(intent);
			break;
		case 1:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 5;
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 1;
			startActivity(intent);
			break;
		case 3:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 2;
			startActivity(intent);
			break;
		case 4:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 3;
			startActivity(intent);
			break;
		case 5:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 4;
			startActivity(intent);
			break;
		case 6:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 0;
			startActivity(intent);
			break;
		case 7:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 6;
			startActivity(intent);
			break;
		case 8:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 7;
			startActivity(intent);
			break;
		case 9:
			intent = new Intent(context, CommonActivity.class);
			intent.putExtra("id", "search");
			certificateType = 8;
			startActivity(intent);
			break;
		}
	}
}
