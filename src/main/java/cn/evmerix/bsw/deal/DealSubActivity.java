/*
 * Runs the form for a new trade post. The buttons and radio buttons in the form report to onClick,
 * and the spinners report to their listener classes. Each choice is stored as a string id field
 * that starts at "-1", meaning not yet chosen. submitDeal checks these ids and the text fields in
 * a fixed order. It then fills a DealSubBean and starts a SendPostTask, whose result comes back
 * through submitHandler. Images are picked from the gallery with startActivityForResult, and
 * onActivityResult either uploads them directly or first asks for a name. Two broadcast receivers
 * are registered, one in onCreate and one in onStart, and both are unregistered in onDestroy.
 */
package cn.evmerix.bsw.deal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.bean.DealSubBean;
import cn.evmerix.bsw.upload.ImageUploader;
import cn.evmerix.bsw.upload.ToastUtil2;

import java.io.File;
import java.util.List;

public class DealSubActivity extends Activity implements View.OnClickListener {

	private String styleId = "-1";
	private Button submitButton, backButton;
	private Button pickImageButton, addImageButton;
	/**
	 * Starts false in onCreate, and submitDeal refuses to publish while it is still false.
	 */
	boolean hasImage;
	private EditText subjectInput, priceInput, treatmentTypeInput,
			weightInput, organizationInput, thirdConnectionInput, cityInput,
			phoneInput;
	EditText messageInput;
	private TextView sizeInput;
	private Spinner statusSpinner, materialSpinner, shapeSpinner;
	Spinner materialTwoSpinner;
	private RadioButton treatmentRadio1, treatmentRadio2, treatmentRadio3,
			weightUnitRadio1, weightUnitRadio2, licenseRadio1, licenseRadio2,
			useServiceRadio1, useServiceRadio2, useAlipayRadio1,
			useAlipayRadio2, tradeCategoryRadio1, tradeCategoryRadio2;

	TextView provinceView, tipView;
	/**
	 * Set to 1 in onCreate; the extra-image button compares it with 6 to enforce its limit.
	 */
	int imageCount;
	DealSubBean itemBean;
	Context selfContext, context;
	private ListDataReceiver updateReceiver;
	ImageAddedReceiver replyReceiver;
	SendPostTask publishTask;
	ProgressDialog progressDialog;

	/**
	 * Copied into the bean as its image URL when the post is submitted.
	 */
	String imageUrl = "";
	List pendingItems;
	boolean submitSuccess;
	String pendingText;
	String[] colorStoneArray, organicArray, treatmentArray, statusValues,
			antiqueArray, metalArray, diamondArray, jadeArray, shapeValues,
			coloredGemArray, syntheticArray, viewingStoneArray, luxuryArray,
			crystalArray;

	/**
	 * Each id stays "-1" until its selector reports a choice, and submitDeal rejects the post
	 * while any of these five is still "-1".
	 */
	String provinceId = "-1", statusId = "-1", materialId = "-1",
			materialTwoId = "-1", shapeId = "-1";

	/**
	 * Dismisses progressDialog when the publish result arrives, and finishes the activity on what
	 * == 102.
	 */
	Handler submitHandler = new SubmitResultHandler(this);

	/**
	 * Given to the province picker dialog, whose reply sets provinceId and the province label.
	 */
	Handler provinceHandler = new ProvinceHandler(this);

	/**
	 * Must run after setContentView, because findViewById looks up views in the inflated layout.
	 */
	private void bindViews() {
		statusSpinner = (Spinner) findViewById(R.id.spinner_state);
		materialSpinner = (Spinner) findViewById(R.id.spinner_material);
		materialTwoSpinner = (Spinner) findViewById(R.id.spinner_material2);
		shapeSpinner = (Spinner) findViewById(R.id.spinner_shape);
		subjectInput = (EditText) findViewById(R.id.edt_subject);
		priceInput = (EditText) findViewById(R.id.edt_price);
		treatmentTypeInput = (EditText) findViewById(R.id.edt_treatment_type);
		weightInput = (EditText) findViewById(R.id.edt_weight);
		organizationInput = (EditText) findViewById(R.id.edt_organization);
		thirdConnectionInput = (EditText) findViewById(R.id.edt_thirdconnection);
		cityInput = (EditText) findViewById(R.id.edt_city);
		phoneInput = (EditText) findViewById(R.id.edt_phone);
		messageInput = (EditText) findViewById(R.id.edt_message);
		provinceView = (TextView) findViewById(R.id.edt_province);
		sizeInput = (EditText) findViewById(R.id.edt_size);
		tipView = (TextView)findViewById(R.id.hintSpinner);
		tradeCategoryRadio1 = (RadioButton) findViewById(R.id.yaoqiunconsume);
		tradeCategoryRadio2 = (RadioButton) findViewById(R.id.youhuoyuan);
		treatmentRadio1 = (RadioButton) findViewById(R.id.shijieyousuan);
		treatmentRadio2 = (RadioButton) findViewById(R.id.meiyoushijieyougongxiong);
		treatmentRadio3 = (RadioButton) findViewById(R.id.jinhuajijunque);
		weightUnitRadio1 = (RadioButton) findViewById(R.id.zhengshu);
		weightUnitRadio2 = (RadioButton) findViewById(R.id.fuidanweijian);
		licenseRadio1 = (RadioButton) findViewById(R.id.youchanziquanzheng);
		licenseRadio2 = (RadioButton) findViewById(R.id.wuchanziquanzheng);
		useServiceRadio1 = (RadioButton) findViewById(R.id.wotigongfuwu);
		useServiceRadio2 = (RadioButton) findViewById(R.id.buzhichi);
		useAlipayRadio1 = (RadioButton) findViewById(R.id.jieshouzhifubao);
		useAlipayRadio2 = (RadioButton) findViewById(R.id.bujieshouzhifubao);
		pickImageButton = (Button) findViewById(R.id.btn_pickimage);
		addImageButton = (Button) findViewById(R.id.btn_additionalimg);
		submitButton = (Button) findViewById(R.id.btn_publish);
		backButton = (Button)findViewById(R.id.btn_back);
	}

	/**
	 * Every view here is sent to onClick, so bindViews must have run first or these calls would
	 * hit null fields.
	 */
	private void setClickListeners() {
		treatmentRadio1.setOnClickListener(this);
		treatmentRadio2.setOnClickListener(this);
		treatmentRadio3.setOnClickListener(this);
		weightUnitRadio1.setOnClickListener(this);
		weightUnitRadio2.setOnClickListener(this);
		licenseRadio1.setOnClickListener(this);
		licenseRadio2.setOnClickListener(this);
		useServiceRadio1.setOnClickListener(this);
		useServiceRadio2.setOnClickListener(this);
		useAlipayRadio1.setOnClickListener(this);
		useAlipayRadio2.setOnClickListener(this);
		tradeCategoryRadio1.setOnClickListener(this);
		tradeCategoryRadio2.setOnClickListener(this);
		pickImageButton.setOnClickListener(this);
		addImageButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		provinceView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * Only the first-level material spinner gets an adapter here; the second-level spinner is
	 * filled by MaterialSelectListener once a material is chosen.
	 */
	private void initSpinners() {
		ArrayAdapter<CharSequence> initAdapter = ArrayAdapter
				.createFromResource(this, R.array.main_stone_array,
						android.R.layout.simple_spinner_item);
		// built but never attached to a spinner
		ArrayAdapter<CharSequence> spareAdapter = ArrayAdapter
				.createFromResource(context, R.array.status,
						android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter
				.createFromResource(context, R.array.status_labels,
						android.R.layout.simple_spinner_item);
		ArrayAdapter<CharSequence> styleAdapter = ArrayAdapter
				.createFromResource(context, R.array.shape,
						android.R.layout.simple_spinner_item);

		statusAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spareAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		initAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		styleAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The adapter is set before the listener, so the listener sees the final item list when
		// the spinner reports its selection.
		materialSpinner.setAdapter(initAdapter);
		materialSpinner
				.setOnItemSelectedListener(new MaterialSelectListener(this));

		statusSpinner.setAdapter(statusAdapter);
		statusSpinner.setOnItemSelectedListener(new StatusSelectListener(this));
		shapeSpinner.setAdapter(styleAdapter);
		shapeSpinner.setOnItemSelectedListener(new ShapeSelectListener(this));
	}

	/**
	 * The radio cases write fixed strings and never read the checked state, so the last click
	 * wins. For example, tapping zhengshu and then fuidanweijian leaves weightUnitId at "2".
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.zhengshu:
			weightUnitId = "1";
			break;
		case R.id.fuidanweijian:
			weightUnitId = "2";
			break;
		case R.id.youchanziquanzheng:
			haveLicenseId = "1";
			break;
		case R.id.wuchanziquanzheng:
			haveLicenseId = "2";
			break;
		case R.id.jieshouzhifubao:
			useAlipayId = "1";
			break;
		case R.id.bujieshouzhifubao:
			useAlipayId = "2";
			break;
		case R.id.shijieyousuan:
			treatmentId = "1";
			break;
		case R.id.meiyoushijieyougongxiong:
			treatmentId = "2";
			break;
		case R.id.jinhuajijunque:
			treatmentId = "3";
			break;
		case R.id.yaoqiunconsume:
			tradeCategoryId = "1";
			break;
		case R.id.youhuoyuan:
			tradeCategoryId = "2";
			break;
		case R.id.wotigongfuwu:
			useServiceId = "1";
			break;
		case R.id.buzhichi:
			useServiceId = "2";
			break;
		// The picker replies through provinceHandler, which is handled by ProvinceHandler.
		case R.id.edt_province:
			new CategoryPickerActivity(context,
					provinceHandler).showDialog();
			break;
		case R.id.btn_publish:
			submitDeal();
			break;
		// Clearing needImageName makes onActivityResult upload the picked image straight away
		// instead of asking for a name.
		case R.id.btn_pickimage:
			needImageName = false;
			Intent pickIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			((Activity) context).startActivityForResult(pickIntent,
					DealReplyDialog.pickImageRequestCode);
			break;
		case R.id.btn_additionalimg:
			// the counter starts at 1, so 6 means five extra images are already added
			if (imageCount == 6) {
				ToastUtil2.showToast(context, "已达到5张图片上限，无法继续添加！");
			} else {
				needImageName = true;
				Intent pickIntent2 = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				((Activity) context).startActivityForResult(pickIntent2,
						DealReplyDialog.pickImageRequestCode);
			}
			break;
		}

	}

	/**
	 * Set just before the gallery is opened and read in onActivityResult. It is the only thing
	 * that tells the two image buttons' results apart.
	 */
	private boolean needImageName;

	/**
	 * The value arrays are loaded before initSpinners, because the spinner listeners index into
	 * them by position.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish2);
		selfContext = this;
		context = this;
		imageCount = 1;
		hasImage = false;
		imageUrl = "";

		Resources resources = this.getResources();
		// Each value array is read by position: a spinner at position pos maps to array[pos], so
		// every label array must keep the same order as its value array.
		colorStoneArray = resources.getStringArray(R.array.color_stone_values);
		metalArray = resources.getStringArray(R.array.gold_array);
		viewingStoneArray = resources
				.getStringArray(R.array.viewing_stone_values);
		antiqueArray = resources.getStringArray(R.array.antique_values);
		coloredGemArray = resources.getStringArray(R.array.color_gem_values);
		crystalArray = resources.getStringArray(R.array.crystal_values);
		syntheticArray = resources.getStringArray(R.array.synthetic_values);
		luxuryArray = resources.getStringArray(R.array.luxury_values);
		organicArray = resources.getStringArray(R.array.organic_values);
		jadeArray = resources.getStringArray(R.array.jade_values);
		diamondArray = resources.getStringArray(R.array.diamond_values);
		treatmentArray = resources.getStringArray(R.array.treatment);
		statusValues = resources.getStringArray(R.array.status_values);
		shapeValues = resources.getStringArray(R.array.shape_values);

		replyReceiver = new ImageAddedReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.deal.publish.reply");
		context.registerReceiver(replyReceiver, filter);

		bindViews();
		setClickListeners();
		initSpinners();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(replyReceiver);
		unregisterReceiver(updateReceiver);
	}

	@Override
	protected void onStart() {
		if (updateReceiver == null) {
			updateReceiver = new ListDataReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("DealSubActivityupdata_list_deal");
			registerReceiver(updateReceiver, filter);
		}
		super.onStart();
	}

	/**
	 * haveLicenseId, useAlipayId and useServiceId are not checked by submitDeal, so an untouched
	 * group is sent as "-1".
	 */
	private String haveLicenseId = "-1";

	private String tradeCategoryId = "-1";

	private String weightUnitId = "-1";

	private String useAlipayId = "-1";

	private String useServiceId = "-1";
	private String treatmentId = "-1";

	int materialIndex;

	/**
	 * Checks the fields one at a time and shows a toast for the first one that fails, then stops.
	 * Text fields are only tested for being empty, so input made only of spaces passes. City,
	 * organization, phone, third connection, treatment type and size are optional.
	 */
	private void submitDeal(){
		if(subjectInput.getText().toString().equals("")){
			ToastUtil2.showToast(context, "请输入帖子主题！");
		}
		else if(tradeCategoryId.equals("-1")){
			ToastUtil2.showToast(context, "请输入选择交易类别！");
		}
		else if(statusId.equals("-1")){
			ToastUtil2.showToast(context, "请输入选择交易状态！");
		}
		else if(materialId.equals("-1")){
			ToastUtil2.showToast(context, "请输入选择一级分类！");
		}
		else if(materialTwoId.equals("-1")){
			ToastUtil2.showToast(context, "请输入选择二级分类！");
		}
		else if(shapeId.equals("-1")){
			ToastUtil2.showToast(context, "请输入选择款式！");
		}
		else if(priceInput.getText().toString().equals("")){
			ToastUtil2.showToast(context, "请输入价格！");
		}
		else if(treatmentId.equals("-1")){
			ToastUtil2.showToast(context, "请选择优化处理！");
		}
		else if(weightInput.getText().toString().equals("")){
			ToastUtil2.showToast(context, "请输入重量！");
		}
		else if(weightUnitId.equals("-1")){
			ToastUtil2.showToast(context, "请选择重量单位！");
		}
		else if(provinceId.equals("-1")){
			ToastUtil2.showToast(context, "请选择省/直辖市！");
		}
		else if(messageInput.getText().toString().equals("")){
			ToastUtil2.showToast(context, "请输入内容！");
		}
		else if(hasImage == false){
			ToastUtil2.showToast(context, "请上传一张商品图片！");
		}
		else{
			// A fresh bean is built on each valid submit from the current field values.
			itemBean = new DealSubBean();
			
			itemBean.setCity(cityInput.getText().toString());
			itemBean.setHaveLicense(haveLicenseId);
			itemBean.setImageUrl(imageUrl);
			itemBean.setJilu(statusId);
			itemBean.setMaterials(materialId);
			itemBean.setMaterialstwo(materialTwoId);
			itemBean.setMessage(messageInput.getText().toString());
			
			System.out.println("content     ~~~~~~~   " + messageInput.getText().toString());
			
			itemBean.setOrganization(organizationInput.getText().toString());
			itemBean.setPhoneNUM(phoneInput.getText().toString());
			itemBean.setPrice(priceInput.getText().toString());
			itemBean.setProvince(provinceId);
			itemBean.setSize("无");
			itemBean.setStyle(tradeCategoryId);
			itemBean.setSubject(subjectInput.getText().toString());
			itemBean.setThirdConnection(thirdConnectionInput.getText()
					.toString());
			itemBean.setTreatment(treatmentId);
			itemBean.setTreatmentType(treatmentTypeInput.getText().toString());
			itemBean.setUseAlipay(useAlipayId);
			itemBean.setUseService(useServiceId);
			itemBean.setWeight(weightInput.getText().toString());
			itemBean.setWeightType(weightUnitId);
			itemBean.setXingzhuang(shapeId);
			itemBean.setSize(sizeInput.getText().toString());
			startPublish();
		}
	}

	/**
	 * A second tap while a task is RUNNING is ignored. A finished or pending task is replaced,
	 * because one AsyncTask instance can be executed only once.
	 */
	private void startPublish() {
		if (publishTask == null
				|| publishTask.getStatus() != AsyncTask.Status.RUNNING) {
			publishTask = new SendPostTask(this, context);
			publishTask.execute("异步线程");
		}
	}

	/**
	 * Turns the gallery's content Uri into a file path by querying the MediaStore DATA column,
	 * then checks the file type before using the image.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == DealReplyDialog.pickImageRequestCode
				&& resultCode == RESULT_OK) {
			if (data == null)
				return;
			Uri imageUri = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(imageUri, proj,
					null, null, null);
			String imagePath = null;
			// An empty cursor leaves imagePath null, and the cursor is closed whether or not a row
			// was read.
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(proj[0]);
				imagePath = cursor.getString(columnIndex);
			}
			if (cursor != null) {
				cursor.close();
			}
			// No cursor, no row or no path takes the wrong-picture branch below.
			File imageFile = new File(imagePath == null ? "" : imagePath);
			// The suffix check ignores case, so "photo.JPG" or "photo.jpeg" is accepted.
			String name = imageFile.getName().toLowerCase();
			if (!(name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
				ToastUtil2.showToast(context, "请选择正确图片！");
			}

			else {
				// For an extra image, the user enters a name in a dialog. SaveNamedImageListener
				// receives the text field and the file, and DismissClickListener handles cancel.
				if (needImageName) {
					EditText tempEditText = new EditText(context);
					AlertDialog dialog = new AlertDialog.Builder(context).setMessage("请输入图片名称")
							.setView(tempEditText)
							.setPositiveButton("确定", new SaveNamedImageListener(this, tempEditText, imageFile))
							.setNegativeButton("取消", new DismissClickListener(this)).create();
					dialog.show();
				}else{
					// PrefsStore is initialised before the uploader is created with the picked
					// path and the constant 1.
					PrefsStore.init(context);
					new ImageUploader(imagePath, context, 1);
				}
			}
		}
	}

}
