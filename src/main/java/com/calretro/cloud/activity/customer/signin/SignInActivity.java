/*
 * Drives a customer-visit check-in screen: it shows the device position on an AMap map, keeps a
 * live clock, and lets the user sign in, re-sign in or sign out for a chosen customer. onCreate
 * wires the map as a location source, starts continuous location and reads the customer from the
 * intent, then initView asks the server for today's visit state of that contact. The returned
 * signOutStatus and signId decide which buttons are visible and whether a sign-in click posts a
 * new sign-in or a recreate call. The coordinates and address text kept up to date by location
 * callbacks are the values sent with every sign-in and sign-out request.
 */
package com.calretro.cloud.activity.customer.signin;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.AddressBean;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.ResultSignInTodayBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered under ARouteKey.WORK_SIGNIN for ARouter navigation. It implements LocationSource so
 * the map's my-location layer is fed through mListener, and AMapLocationListener so the location
 * client delivers fixes to onLocationChanged.
 */
@Route(path = ARouteKey.WORK_SIGNIN)
public class SignInActivity extends BaseActivity implements LocationSource,
		AMapLocationListener {

	@BindView(R.id.mapview)
	MapView mapview;
	@BindView(R.id.iv_refresh)
	ImageView ivRefresh;
	@BindView(R.id.signin_address)
	TextView signinAddress;
	@BindView(R.id.lin_costomer)
	LinearLayout linCostomer;
	@BindView(R.id.lin_sign_out)
	LinearLayout linSignOut;
	@BindView(R.id.tv_go_sign_out)
	TextView tvGoSignOut;
	@BindView(R.id.lin_sign_in)
	LinearLayout linSignIn;
	@BindView(R.id.tv_go_sign_in)
	TextView tvGoSignIn;
	@BindView(R.id.lin_right)
	LinearLayout linRight;
	@BindView(R.id.tv_customer_name)
	TextView tvCustomerName;
	@BindView(R.id.lin_top)
	LinearLayout linTop;
	@BindView(R.id.tv_come_round_time)
	TextView tvComeRoundTime;
	@BindView(R.id.tv_hour)
	TextView tvHour;
	@BindView(R.id.tv_minute)
	TextView tvMinute;
	@BindView(R.id.tv_second)
	TextView tvSecond;
	@BindView(R.id.lin_history)
	LinearLayout linHistory;
	@BindView(R.id.lin_business_type)
	LinearLayout linBusinessType;
	@BindView(R.id.tv_business_type)
	TextView tvBusinessType;
	@BindView(R.id.tv_sign_details)
	TextView tvSignDetails;
	Unbinder unbinder;
	/**
	 * Customer context set from the launch intent, from onNewIntent, or from the customer chooser
	 * result in onActivityResult.
	 */
	String contactId;
	String customerName;
	String orgId;
	/**
	 * Filled only by getSignInStatus; the re-sign-in and sign-out requests both send it.
	 */
	String signId;
	/**
	 * Both start at 0.0 and are overwritten on every successful fix, so a request sent before the
	 * first fix carries "0.0" for each coordinate.
	 */
	Double Longitude = 0.0d, Latitude = 0.0d;
	BottomDialog bottomDialog;
	Dialog dialog;

	//sign_status  0：正常（未签到）；1：签到未签退；2：已签到、更新签退；3：已签到、已签退；4：去签到、再更新签到；5：去签到、新建签到
	int signOutStatus = 0;
	/**
	 * First set from the SDK address on the first fix, then replaced by the formatted address from
	 * the reverse-geocode response.
	 */
	String signLocation;
	/**
	 * Holds "1" to "5" once a business type is picked in the bottom dialog; a new sign-in is
	 * refused while it is empty.
	 */
	String BusinessType;
	private AMap aMap;
	private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
	private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);
	private AMapLocationClient mLocationClient = null;// 声明AMapLocationClient类对象
	public AMapLocationClientOption mLocationOption = null;// 声明定位参数
	private OnLocationChangedListener mListener = null;// 位置改变监听
	/**
	 * While true, the next fix recentres the map and refreshes the address; the refresh button
	 * sets it back to true.
	 */
	private boolean isFirstLoc = true;// 首次定位
	String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_top_main);
		setContent(R.layout.layout_sign_in);
		unbinder = ButterKnife.bind(this);
		setTitle("拜访签到");
		mapview.onCreate(savedInstanceState);// 创建地图
		if (aMap == null) {
			aMap = mapview.getMap();
			UiSettings mUiSettings = aMap.getUiSettings();// 实例化UiSettings类对象
			aMap.setLocationSource(this);// 设置定位监听
			mUiSettings.setMyLocationButtonEnabled(true);// 显示默认的定位按钮
			aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
		}

		// Permission is asked only on API 23 and above; the answer arrives in
		// onRequestPermissionsResult with the same request code 20. Location is started below
		// either way.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ActivityCompat.requestPermissions(this, new String[]{
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION}, 20);
		}

		aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
		aMap.getUiSettings().setZoomControlsEnabled(false);// 取消显示地图缩放按钮
		// Must run after aMap is assigned, because location() sets the my-location style on it.
		location();
		contactId = getIntent().getStringExtra("contactId");
		customerName = getIntent().getStringExtra("customerName");
		orgId = getIntent().getStringExtra("orgId");
		from = getIntent().getStringExtra("from");
		// Runs after the extras are read, since it decides the layout from customerName, from and
		// contactId.
		initView();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the activity is reused, the new intent replaces the whole customer context and the
		// layout is rebuilt for it.
		contactId = intent.getStringExtra("contactId");
		customerName = intent.getStringExtra("customerName");
		orgId = intent.getStringExtra("orgId");
		from = intent.getStringExtra("from");
		initView();
	}

	private void initView() {
		timer.start();
		if (!TextUtils.isEmpty(customerName)) {
			//跟进续费中 lin_costomer right会隐藏 文本也不可点击
			if (from.equals("followup")) {
				linCostomer.setEnabled(false);
				linRight.setVisibility(View.GONE);
			}
			tvCustomerName.setText(customerName);
		} else {
			// With no customer selected, the sign-in text is disabled.
			tvGoSignIn.setEnabled(false);
		}
		// Today's status can only be fetched for a known contact.
		if (!TextUtils.isEmpty(contactId)) {
			getSignInStatus();
		}
	}

	void  getSignInStatus() {
		RetrofitManager.getDefault().requestSignInToday(contactId).enqueue(new Callback<ResultSignInTodayBean>() {
			@Override
			public void onResponse(Call<ResultSignInTodayBean> call, Response<ResultSignInTodayBean> response) {
				// Only code 200 updates the layout; other codes leave it unchanged and transport
				// failures only show a toast.
				if (response.body() != null && response.body().getCode() == 200) {
					if (response.body().getContent() != null) {
						signOutStatus = response.body().getContent().getSignOutStatus();
						signId = response.body().getContent().getSignId();
						//sign_status  0：正常（未签到）；1：签到未签退；2：已签到、更新签退；3：已签到、已签退；4：去签到、再更新签到；5：去签到、新建签到
						linTop.setVisibility(View.VISIBLE);
						tvComeRoundTime.setText(response.body().getContent().getVistDurationDesc());
						// Values without a case, such as 0 or 5, keep whatever visibility the
						// layout already had.
						switch (signOutStatus) {
							case 1:
								tvGoSignIn.setText("更新签到");
								linSignIn.setVisibility(View.VISIBLE);
								linSignOut.setVisibility(View.VISIBLE);
								linBusinessType.setVisibility(View.VISIBLE);
								break;
							case 2:
								tvGoSignOut.setText("更新签退");
								linSignOut.setVisibility(View.VISIBLE);
								linSignIn.setVisibility(View.GONE);
								break;
							case 3:
								linSignOut.setVisibility(View.GONE);
								linSignIn.setVisibility(View.GONE);
								linTop.setVisibility(View.GONE);
								break;
							case 4:
								tvGoSignIn.setText("更新签到");
								linSignIn.setVisibility(View.VISIBLE);
								linTop.setVisibility(View.GONE);
								linSignOut.setVisibility(View.GONE);
								break;
						}
					}else{
						// No content means no record for today, so the fresh sign-in state is
						// shown; signOutStatus is left as it was.
						linTop.setVisibility(View.GONE);
						tvGoSignIn.setText("立即签到");
						linSignIn.setVisibility(View.VISIBLE);
						linBusinessType.setVisibility(View.VISIBLE);
						linSignOut.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFailure(Call<ResultSignInTodayBean> call, Throwable t) {
				ToastMessageUtil.failMessage(t);
			}
		});
	}

	private void location() {
		mLocationClient = new AMapLocationClient(getApplicationContext());// 初始化定位
		mLocationClient.setLocationListener(this);// 设置定位回调监听
		mLocationOption = new AMapLocationClientOption();// 初始化AMapLocationClientOption对象

		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
		mLocationOption.setNeedAddress(true);// 设置是否返回地址信息（默认返回地址信息）
		// With once-location off and a 2000 ms interval, onLocationChanged keeps firing roughly
		// every two seconds for the life of the client.
		mLocationOption.setOnceLocation(false);// 设置是否只定位一次,默认为false
		mLocationOption.setWifiActiveScan(true);// 设置是否强制刷新WIFI，默认为强制刷新
		mLocationOption.setMockEnable(false);// 设置是否允许模拟位置,默认为false，不允许模拟位置
		mLocationOption.setInterval(2000);// 设置定位间隔,单位毫秒,默认为2000ms

		if (mLocationOption != null) {
			mLocationClient.setLocationOption(mLocationOption);// 给定位客户端对象设置定位参数
		}
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));// 设置小蓝点的图标
		myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
		myLocationStyle.strokeWidth(5);// 设置圆形的边框粗细
		myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
		aMap.setMyLocationStyle(myLocationStyle);
		mLocationClient.startLocation();// 开始定位
	}

	//每秒刷新时分秒显示
	CountDownTimer timer = new CountDownTimer(1000, 1000) {
		@Override
		public void onTick(long i) {

		}

		@Override
		public void onFinish() {
			Calendar calendar = Calendar.getInstance();
			// Pads single digits, e.g. hour 9 becomes "09" while 14 stays "14"; minutes and
			// seconds use the same rule.
			tvHour.setText(calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY) + "");
			tvMinute.setText(calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE) + "");
			tvSecond.setText(calendar.get(Calendar.SECOND) < 10 ? "0" + calendar.get(Calendar.SECOND) : calendar.get(Calendar.SECOND) + "");
			timer.start();
		}
	};

	/* 销毁地图定位 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapview.onDestroy();// 销毁地图
		// The location client keeps running until here, so updates continue while the activity is
		// paused.
		mLocationClient.stopLocation();// 停止定位
		mLocationClient.onDestroy();// 销毁定位客户端
		if (timer != null) {
			timer.cancel();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	/* 重新绘制加载地图 */
	@Override
	protected void onResume() {
		super.onResume();
		mapview.onResume();// 重新绘制加载地图
	}

	/* 暂停地图的绘制 */
	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(0, 0); //设置onCreate时的跳转动画为无，实现back后页面的固定
		mapview.onPause();// 暂停地图的绘制
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapview.onSaveInstanceState(outState);
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Null fixes are ignored and non-zero error codes are only logged, so coordinates and
		// address keep their previous values.
		if (amapLocation != null) {
			if (amapLocation.getErrorCode() == 0) {
				amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
				amapLocation.getLatitude();// 获取纬度
				amapLocation.getLongitude();// 获取经度
				amapLocation.getAccuracy();// 获取精度信息
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = new Date(amapLocation.getTime());
				df.format(date);// 定位时间
				amapLocation.getAddress();// 地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
				amapLocation.getCountry();// 国家信息
				amapLocation.getProvince();// 省信息
				amapLocation.getCity();// 城市信息
				amapLocation.getDistrict();// 城区信息
				amapLocation.getStreet();// 街道信息
				amapLocation.getStreetNum();// 街道门牌号信息
				amapLocation.getCityCode();// 城市编码
				amapLocation.getAdCode();// 地区编码
				// Stored on every fix, so a request always uses the latest position even though
				// the map is recentred only on the first fix.
				Longitude = amapLocation.getLongitude();
				Latitude = amapLocation.getLatitude();
				if (isFirstLoc) {
					aMap.moveCamera(CameraUpdateFactory.zoomTo((float) 19));//缩放级别：18 19  等级越高越精确
					aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
							amapLocation.getLatitude(), amapLocation
							.getLongitude())));// 将地图移动到定位点
					// Hands the fix to the listener the map supplied in activate, which draws the
					// location marker.
					mListener.onLocationChanged(amapLocation);// 添加图钉
					StringBuffer sb = new StringBuffer();
					sb.append(amapLocation.getProvince() + amapLocation.getCity()
							+ amapLocation.getProvince()
							+ amapLocation.getDistrict() + "poiname"
							+ amapLocation.getPoiName() + "address" + amapLocation.getAddress());
					signinAddress.setText(amapLocation.getAddress());
					signLocation = amapLocation.getAddress();
					// The query is formatted longitude first, e.g. Longitude 116.4 and Latitude
					// 39.9 give "116.4,39.9". A usable response overwrites the SDK address shown
					// and sent.
					RetrofitManager.getDefault().requestAddress(Longitude + "," + Latitude, "YOUR_AMAP_WEB_API_KEY", "1", "base").enqueue(new Callback<AddressBean>() {
						@Override
						public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
							if (response.body() != null) {
								AddressBean.RegeocodeBean regeocodeBean = response.body().getRegeocode();
								// Replaces the text only when the first-fix address was set and
								// the view is still bound.
								if (regeocodeBean != null && signinAddress != null && signLocation != null) {
									signinAddress.setText(regeocodeBean.getFormatted_address());
									signLocation = regeocodeBean.getFormatted_address();
								}
							}
						}

						@Override
						public void onFailure(Call<AddressBean> call, Throwable t) {
						}
					});
					tvSignDetails.setText(amapLocation.getStreet() + amapLocation.getStreetNum());
					// Cleared after one pass, so later fixes only update the coordinates until
					// refresh sets it again.
					isFirstLoc = false;
				}
			} else {
				Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:"
						+ amapLocation.getErrorInfo());
			}
		}
	}
	@Override
	public void activate(OnLocationChangedListener listener) {
		// The map calls this once the my-location layer is enabled; until then mListener is null.
		mListener = listener;
	}

	@Override
	public void deactivate() {
		mListener = null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			 String[] permissions,
			 int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 20 matches the request made in onCreate; a denial only shows a toast and location is not
		// stopped.
		if (requestCode == 20) {
			if (grantResults.length <= 0 || (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
				PromptUtils.showToast("请开启权限 否则无法使用签到功能~", 1000);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Request code 2 matches the chooser started from the customer row; the chooser is
		// expected to return result code 2 with the picked customer.
		if (requestCode == 2 && resultCode == 2) {
			customerName = data.getStringExtra("customerName");
			orgId = data.getStringExtra("orgId");
			contactId = data.getStringExtra("contactId");
			// Reset because getSignInStatus leaves signOutStatus unchanged when the new customer
			// has no record today; without it the previous customer's status would send the next
			// click to the recreate call.
			signOutStatus = 0;
			tvCustomerName.setText(customerName);
			if (!TextUtils.isEmpty(customerName)) {
				getSignInStatus();
			}
		}
	}

	@Override
	@OnClick({R.id.iv_back, R.id.iv_refresh, R.id.lin_costomer,
			R.id.lin_sign_in, R.id.lin_sign_out, R.id.lin_history, R.id.lin_business_type})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_refresh:
				// Only re-arms the flag; the next fix, within about two seconds, recentres the map
				// and fetches the address again.
				isFirstLoc = true;
				break;
			case R.id.lin_costomer:
				ActivityUtils.showActivityForResult(SignInActivity.this, ChooseCustomerActivity.class, 2);
				break;
			case R.id.lin_sign_in:
				System.out.println(Longitude);
				System.out.println(Latitude);
				//未签到直接签到
				if (signOutStatus == 0) {
					if (TextUtils.isEmpty(BusinessType)) {
						PromptUtils.showToast("请选择业务类型", 1000);
						return;
					}
					// createFollowInfo is true unless the screen was opened from "followup".
					boolean createFollowInfo = !from.equals("followup");
					// The organisation sent comes from SharedUtils, not the orgId read from the
					// intent.
					RetrofitManager.getDefault().requestSignIn(contactId, SharedUtils.getOrgId(),
							Longitude + "", Latitude + "", signLocation, BusinessType, createFollowInfo).enqueue(new Callback<BaseResultBean>() {
						@Override
						public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
							ToastMessageUtil.successMessage(response, true, SignInActivity.this);
						}

						@Override
						public void onFailure(Call<BaseResultBean> call, Throwable t) {
							ToastMessageUtil.failMessage(t);
						}
					});
				} else {
					//重新签到
					RetrofitManager.getDefault().requestRecreateSignIn(signId, contactId, SharedUtils.getOrgId(),
							Longitude + "", Latitude + "", signLocation).enqueue(new Callback<BaseResultBean>() {
						@Override
						public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
							ToastMessageUtil.successMessage(response, true, SignInActivity.this);
						}

						@Override
						public void onFailure(Call<BaseResultBean> call, Throwable t) {
							ToastMessageUtil.failMessage(t);
						}
					});
				}
				break;
			// Sign-out sends the signId from today's status together with the current coordinates
			// and address.
			case R.id.lin_sign_out:
				//签退
				RetrofitManager.getDefault().requestSignOut(signId, Longitude + "", Latitude + "", signLocation).enqueue(new Callback<BaseResultBean>() {
					@Override
					public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
						ToastMessageUtil.successMessage(response, true, SignInActivity.this);
					}

					@Override
					public void onFailure(Call<BaseResultBean> call, Throwable t) {
						ToastMessageUtil.failMessage(t);
					}
				});
				break;
			case R.id.lin_history:
				// Passes on the same customer context and closes this screen, so returning from
				// the history list does not land back here.
				Bundle bundle = new Bundle();
				bundle.putString("from", from);
				bundle.putString("contactId", contactId);
				bundle.putString("customerName", customerName);
				bundle.putString("orgId", orgId);
				ActivityUtils.showActivity(SignInActivity.this, RelevanceSignInListActivity.class, bundle);
				overridePendingTransition(0, 0); //设置onCreate时的跳转动画为无，实现back后页面的固定
				finish();

				break;
			case R.id.lin_business_type:
				List<String> StringList = new ArrayList<>();
				StringList.add("线索确认");
				StringList.add("跟进商机");
				StringList.add("跟进合同");
				StringList.add("客户关系");
				StringList.add("跟进续费");
				// One BottomDialog instance is kept for listener registration, while the static
				// showDialog builds the dialog with the current type text preselected.
				if (bottomDialog == null) {
					bottomDialog = new BottomDialog();
				}
				dialog = BottomDialog.showDialog(StringList, this, tvBusinessType.getText().toString(), "业务类型");
				// The listener is set again on each opening, replacing the previous one.
				bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
					@Override
					public void OnClick(List<String> mlist, int possition) {
						// List position maps to a one-based code, e.g. position 2 shows the third
						// label and stores "3".
						switch (possition) {
							case 0:
								SignInActivity.this.tvBusinessType.setText("线索确认");
								BusinessType = "1";
								break;
							case 1:
								SignInActivity.this.tvBusinessType.setText("跟进商机");
								BusinessType = "2";
								break;
							case 2:
								SignInActivity.this.tvBusinessType.setText("跟进合同");
								BusinessType = "3";
								break;
							case 3:
								SignInActivity.this.tvBusinessType.setText("客户关系");
								BusinessType = "4";
								break;
							case 4:
								SignInActivity.this.tvBusinessType.setText("跟进续费");
								BusinessType = "5";
								break;
						}
					}
				});
				break;
			default:
				break;
		}
	}
}
