/*
 * Collects advanced deal-search filters from spinners and a keyword box, then hands them to the
 * application-wide handler. onCreate loads the option arrays, looks up the views, attaches the
 * search button and gives six spinners an adapter and a selection listener built with this
 * activity. Pressing search copies the filter fields and the keyword into a DealSearchBean and
 * sends it as message 1 under the "sc_id" key, the same key DealSearchInfoActivity reads its
 * criteria from.
 */
package cn.evmerix.bsw.deal;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.DealSearchBean;
import cn.evmerix.bsw.bean.HandlerApplication;

/**
 * 高级搜索
 * 
 */
public class DealSearchActivity extends Activity implements View.OnClickListener {
	private Context context;

	int selectedIndex;
	/** The chosen category, 1 to 11, set by CategorySelectedListener. */
	int sortIndex;

	/******************************************* Spinner ********************************************************/
	private Spinner lbSpinner;
	private Spinner ztSpinner;
	private Spinner kuanSpinner;
	Spinner rangSpinner;
	private Spinner oneSpinner;
	private Spinner twoSpinner;
	private Spinner yhSpinner;

	private EditText keywordEdit;
	private Button searchButton;

	String[] lbOptions;
	/**
	 * Filter codes like this start at "0", and onClick sends whatever value they hold when search
	 * is pressed, so an untouched filter goes out as "0".
	 */
	String lb = "0";

	String[] ztOptions;
	String zt = "0";

	String[] materialOptions;
	String[] materialTwoOptions;
	String one = "0";
	String two = "0";

	String[] kuanOptions;
	String kuan = "0";

	String[] yhOptions;
	String yh = "0";

	String[] rangeOptions;
	String rang = "0";

	String[] sortOptions;

	/**
	 * Only looks up views; it must run after setContentView and before bindListeners and
	 * setupSpinners, which dereference these fields.
	 */
	private void initViews() {
		lbSpinner = (Spinner) findViewById(R.id.sp_category);
		ztSpinner = (Spinner) findViewById(R.id.sp_field_c);
		kuanSpinner = (Spinner) findViewById(R.id.sp_field_d);
		rangSpinner = (Spinner) findViewById(R.id.sp_field_e);

		oneSpinner = (Spinner) findViewById(R.id.sp_field_f);
		twoSpinner = (Spinner) findViewById(R.id.sp_field_g);
		yhSpinner = (Spinner) findViewById(R.id.sp_field_h);

		keywordEdit = (EditText) findViewById(R.id.et_key_word);
		searchButton = (Button) findViewById(R.id.btn_search);
	}

	/**
	 * Only the search button is registered here, which is why onClick does not check the view id.
	 */
	private void bindListeners() {
		searchButton.setOnClickListener(this);
	}

	/**
	 * 为各个Spinner设置数据源和选择监听
	 */
	private void setupSpinners() {
		// Adapters are paired with spinners by the assignments below, not by name. For example,
		// kuanSpinner gets the category labels and lbSpinner gets R.array.parkage. Keep each array and
		// its listener together when reordering.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				context, R.array.main_stone_array, android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				context, R.array.parkage, android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
				context, R.array.down_min_release_area,
				android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
				context, R.array.down_max_release_area,
				android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(
				context, R.array.down_min_price,
				android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(
				context, R.array.down_max_price,
				android.R.layout.simple_spinner_item);
		// All six adapters share the platform's plain item and dropdown layouts, so the spinners
		// render alike.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		kuanSpinner.setAdapter(adapter); // 分类
		kuanSpinner.setOnItemSelectedListener(new CategorySelectedListener(this));

		lbSpinner.setAdapter(adapter2); // 类别
		lbSpinner.setOnItemSelectedListener(new RecordSelectedListener(this));

		ztSpinner.setAdapter(adapter3);
		ztSpinner.setOnItemSelectedListener(new PriceSelectedListener(this));

		oneSpinner.setAdapter(adapter4);
		oneSpinner.setOnItemSelectedListener(new SecondSortSelectedListener(this));

		twoSpinner.setAdapter(adapter5);
		twoSpinner.setOnItemSelectedListener(new TimeSelectedListener(this));

		yhSpinner.setAdapter(adapter6);
		yhSpinner.setOnItemSelectedListener(new PriceRangeSelectedListener(this));
	}

	/**
	 * Builds a fresh bean on each press, so repeated searches never share one object.
	 */
	public void onClick(View v) {
		DealSearchBean bean = new DealSearchBean();
		bean.setLb(lb);
		bean.setZt(zt);
		// The keyword is taken as typed, empty string included; DealSearchInfoActivity URL-encodes
		// it when it builds its request.
		bean.setKey(keywordEdit.getText().toString());
		bean.setKuan(kuan);
		bean.setRang(rang);
		bean.setOne(one);
		bean.setTwo(two);
		bean.setYh(yh);

		Bundle bundle = new Bundle();
		bundle.putSerializable("sc_id", bean);
		// The search is sent through the application's handler rather than by starting the results
		// screen here; the cast requires the application class to be HandlerApplication.
		Handler handler = ((HandlerApplication) getApplication()).getHandler();
		Message msg = handler.obtainMessage();
		// Message 1 carries a search; DealSearchInfoActivity sends message 0 through the same
		// handler from its search button.
		msg.what = 1;
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with the parent activity's inflater, so this activity expects to
		// run embedded in another activity; getParent() returns null otherwise.
		setContentView(LayoutInflater.from(DealSearchActivity.this.getParent())
				.inflate(R.layout.activity_sales_search, null));
		// Set before setupSpinners, whose adapters are created from context.
		context = this;
		Resources resources = getResources();
		lbOptions = resources.getStringArray(R.array.category);
		ztOptions = resources.getStringArray(R.array.field_c);
		materialOptions = resources.getStringArray(R.array.upmaterial);
		materialTwoOptions = resources.getStringArray(R.array.upmaterialtwo);
		kuanOptions = resources.getStringArray(R.array.field_d);
		yhOptions = resources.getStringArray(R.array.field_h);
		rangeOptions = resources.getStringArray(R.array.field_e);
		sortOptions = resources.getStringArray(R.array.field_k);

		oneOptions = resources.getStringArray(R.array.field_f);
		twoOptions = resources.getStringArray(R.array.field_g);
		keywordOptions = resources.getStringArray(R.array.field_i);
		jiluOptions = resources.getStringArray(R.array.down_imgstatus);
		priceOptions = resources.getStringArray(R.array.down_price);
		sortOptionsTwo = resources.getStringArray(R.array.down_sort);

		priceRangeOptions = resources.getStringArray(R.array.field_j);
		timeOptions = resources.getStringArray(R.array.down_new);
		// Views are looked up first, then the button listener, then the spinner adapters, all
		// after context and the arrays are ready.
		initViews();
		bindListeners();
		setupSpinners();
	}

	String[] oneOptions;
	String[] twoOptions;
	String[] keywordOptions;

	String[] jiluOptions;
	String[] priceOptions;
	String[] sortOptionsTwo;
	String[] priceRangeOptions;
	String[] timeOptions;

}
