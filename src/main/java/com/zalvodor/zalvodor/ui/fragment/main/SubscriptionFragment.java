/*
 * Shows a subscription purchase screen with an individual tab and a family tab, each offering
 * year, month and week cards, and starts a billing flow for the chosen card. onActivityCreated
 * calls getPriceData, which loads user info and then, through two chained BillingManager
 * callbacks, fills the PriceData fields and redraws prices and the current plan. The selection key
 * is shared through AppConfigHolder.selectedProduct: setSelectProduct stores it, redraws the
 * matching card, and passes a PriceData to selectBuyProduct, which keeps it in
 * currentSelectProduct for the buy button. A FlagHolder event reloads prices silently and opens a
 * countdown dialog whose finish sends an ACTION_SEND intent to the package held as the session id.
 */
package com.zalvodor.zalvodor.ui.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.base.BaseFragment;
import com.zalvodor.zalvodor.data.model.remote.SubscriptionResponse.Data;
import com.zalvodor.zalvodor.data.model.remote.SubscriptionResponse.PriceData;
import com.zalvodor.zalvodor.data.model.account.FlagHolder;
import com.zalvodor.zalvodor.data.model.user.UpdateResponse;
import com.zalvodor.zalvodor.data.model.user.UpdateResponse.DataBean.UpgradeBean;
import com.zalvodor.zalvodor.data.model.user.UserResponse;
import com.zalvodor.zalvodor.ui.common.dialog.CountdownDialog;
import com.zalvodor.zalvodor.ui.widget.dialog.UpdateDialog;

import app.auth.AuthCallback;
import app.auth.BillingManager;
import app.device.SettingsStore;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.stats.EventBus;
import app.stats.EventReporter;
import app.core.common.stats.ImageLoader;
import app.stats.JsonUtils;
import app.stats.ResourceUtils;
import app.stats.StoragePaths;
import app.stats.StringCodec;
import app.stats.StringFormatter;
import app.stats.ToastUtils;
import app.stats.core.util.cast.AppConfigHolder;
import com.android.billingclient.api.Purchase;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionFragment extends BaseFragment {

	@BindView(R.id.dAze)
	public TextView tv_title;
	@BindView(R.id.dAZk)
	public TextView tv_plan_desc;
	@BindView(R.id.daAn)
	public View mFakeStatusBar;
	@BindView(R.id.dbZv)
	public TextView tv_d_2;
	@BindView(R.id.dBUE)
	public TextView tv_d_1;
	@BindView(R.id.dBZq)
	public TextView tv_d_3;
	@BindView(R.id.dbIu)
	public TextView tv_d_4;
	@BindView(R.id.dbJE)
	public TextView tv_d_5;
	@BindView(R.id.dcFM)
	public TextView tv_d_6;
	@BindView(R.id.dAWg)
	public TextView tv_current_plan;

	@BindView(R.id.daGJ)
	public TextView tv_title_month;
	@BindView(R.id.dadX)
	public TextView tv_month_now_price;
	@BindView(R.id.dBYz)
	public TextView tv_title_month_fam;
	@BindView(R.id.dbRs)
	public TextView tv_month_now_price_fam;
	@BindView(R.id.dBCT)
	public TextView tv_title_year;
	@BindView(R.id.dcUN)
	public TextView tv_year_now_price;
	@BindView(R.id.dahU)
	public TextView tv_year_now_price_fam;
	@BindView(R.id.dAin)
	public TextView tv_title_year_fam;
	@BindView(R.id.daUg)
	public TextView tv_title_week;
	@BindView(R.id.dciA)
	public TextView tv_week_now_price;
	@BindView(R.id.daPm)
	public TextView tv_title_week_fam;
	@BindView(R.id.dcup)
	public TextView tv_week_now_price_fam;

	@BindView(R.id.dbbP)
	public TextView tv_select_title_1;

	@BindView(R.id.daAJ)
	public ImageView iv_head;
	@BindView(R.id.daTe)
	public ImageView iv_more_v;
	@BindView(R.id.dawX)
	public ImageView iv_refresh;
	@BindView(R.id.dcfG)
	public ImageView iv_fire;

	@BindView(R.id.dCeT) public TextView tv_user_name;
	@BindView(R.id.dCCi) public TextView tv_ind;
	@BindView(R.id.dAOb) public TextView tv_fam;
	@BindView(R.id.dAAJ) public RelativeLayout rl_line_fam;
	@BindView(R.id.dAlD) public RelativeLayout rl_line_ind;
	@BindView(R.id.dcyQ) public HorizontalScrollView scroll_ind;
	@BindView(R.id.dBkj) public HorizontalScrollView ll_fam;
	@BindView(R.id.dctB) public TextView tv_app_name;
	@BindView(R.id.dcdt) public LinearLayout ll_ind;
	@BindView(R.id.daij) public LinearLayout ll_btn_buy;

	@BindView(R.id.davO) public RelativeLayout l_year;
	@BindView(R.id.dAFD) public RelativeLayout l_year_fam;

	@BindView(R.id.dBvw) public TextView tv_user_email;

	@BindView(R.id.dcXu) public RelativeLayout l_month;
	@BindView(R.id.dCaK) public RelativeLayout l_month_fam;

	@BindView(R.id.dbqQ) public RelativeLayout l_week;
	@BindView(R.id.dbaW) public RelativeLayout l_week_fam;
	@BindView(R.id.dbVQ) public RelativeLayout rl_p_bg;

	@BindView(R.id.dchD) public View view_m_cover;
	@BindView(R.id.dAlf) public View view_y_cover;
	@BindView(R.id.dAKr) public View view_w_cover;

	@BindView(R.id.dAkP) public View view_y_fam_cover;
	@BindView(R.id.dAMu) public View view_m_fam_cover;
	@BindView(R.id.dAAn) public View view_w_fam_cover;

	/**
	 * Discount variants come from getDiscountData of the base options, and buyProduct and
	 * selectBuyProduct tell all these apart by reference, so each field must keep the exact object
	 * it was loaded with.
	 */
	public PriceData year, month, week,discountYear,discountMonth;
	public PriceData fam_year, fam_month, fam_week;
	public PriceData discountFamYear, discountFamMonth;
	/**
	 * Last product passed to selectBuyProduct; stays null until a selection is made after prices
	 * load, and the buy button passes it on as it is.
	 */
	public PriceData currentSelectProduct;

	/**
	 * Rebuilt on each FlagHolder event; onFinish dismisses whichever instance this field holds at
	 * that moment.
	 */
	public CountdownDialog subDialog;
	/**
	 * Non-null only after a successful price load; showDefaultData reapplies the selection only
	 * when it is set.
	 */
	public Data productBean;
	/**
	 * Reporting type kept by getShowType: 1 by default, 2 when the shown year or month option is a
	 * discounted one, 3 for keys 2 and 3; sent by buyProduct and the login reports.
	 */
	public int type = 1;
	/**
	 * Constant source value sent with every feedback and login report.
	 */
	public int source = 42;

	/**
	 * True while the family tab is shown; set from isIndividualPlan after each load and by the two
	 * tab clicks.
	 */
	public boolean isSelFamPlan=false;
	/**
	 * Per-tab memory of the last selection key, so switching tabs restores what that tab had
	 * selected.
	 */
	public String mIndPsel = StringCodec.decode(new byte[]{},new byte[]{});
	public String mFamPsel = StringCodec.decode(new byte[]{},new byte[]{});

	public static SubscriptionFragment newInstance() {
		return new SubscriptionFragment();
	}

	@Override
	public int getLayoutId() {
		return R.layout.f14mediation_duration;
	}

	@Override
	public void setViewText() {
		// Titles and descriptions come from the shared string table; the card titles are reapplied
		// for both tabs.
		tv_title.setText(ResourceUtils.getString(R.string.app_name) + " " + StringCodec.getStringTable().get(1464));
		tv_title_week.setText(StringCodec.getStringTable().get(898));
		tv_title_year.setText(StringCodec.getStringTable().get(1481));
		tv_title_month.setText(StringCodec.getStringTable().get(1482));

		tv_title_year_fam.setText(StringCodec.getStringTable().get(1481));
		tv_title_month_fam.setText(StringCodec.getStringTable().get(1482));
		tv_title_week_fam.setText(StringCodec.getStringTable().get(898));
		tv_plan_desc.setText(StringCodec.getStringTable().get(1503));
		tv_d_1.setText(StringCodec.getStringTable().get(1531));
		tv_d_2.setText(StringCodec.getStringTable().get(1469));
		tv_d_3.setText(StringCodec.getStringTable().get(1512));
		tv_d_4.setText(StringCodec.getStringTable().get(1483));
		tv_d_5.setText(StringCodec.getStringTable().get(1477));
		tv_d_6.setText(StringCodec.getStringTable().get(1510));

		tv_fam.setText(StringCodec.getStringTable().get(1026));
		tv_ind.setText(StringCodec.getStringTable().get(1027));
		tv_user_name.setText(StringCodec.getStringTable().get(1551));
		// setUserVFlagStatus runs after showDefaultData, so its tv_d_1 and tv_d_2 text is what
		// remains on screen.
		showDefaultData();
		setUserVFlagStatus();
		// For a stored key of "6" or "7" the matching horizontal strip is scrolled to its right
		// end; the 500 ms delay lets layout finish first so fullScroll has a width to work with.
		if (TextUtils.equals(getSelectProduct(), "6") && scroll_ind != null) {
			scroll_ind.postDelayed(new Runnable() {
				@Override
				public void run() {
					scroll_ind.fullScroll(View.FOCUS_RIGHT);
				}
			}, 500);
		} else if (TextUtils.equals(getSelectProduct(), "7") && ll_fam != null){
			ll_fam.postDelayed(new Runnable() {
				@Override
				public void run() {
					ll_fam.fullScroll(View.FOCUS_RIGHT);
				}
			}, 500);
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// initView runs before the load; mode 1 shows no progress dialog and no toast, since only
		// mode 0 does.
		super.onActivityCreated(savedInstanceState);
		initView();
		getPriceData(1);
	}

	private String getSelectProduct(){
		// May be null or empty before anything has been selected; callers use TextUtils so both
		// cases are handled.
		return AppConfigHolder.getInstance().selectedProduct;
	}

	private void initView() {
		mFakeStatusBar.setBackgroundColor(ResourceUtils.getColor(R.color.aaD));
	}

	@Override
	public void lazyLoad() {

	}

	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public Subscription subscribeEvents() {
		// Events are observed on the main thread because the handler touches views; only
		// FlagHolder is acted on and anything else is dropped.
		return EventBus.getInstance().observe().observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Action1<Object>() {
					@Override
					public void call(Object event) {
						if (event instanceof FlagHolder) {
							// Mode 3 reloads prices and the current plan without a progress dialog
							// or toast.
							getPriceData(3);
							showSubSuccessDialog();
						}
					}
				}).subscribe(EventBus.createEmptySubscriber()
				);
	}

	private void gotoBackMApp() {
		// Does nothing without an activity or a non-empty session id, which here is used as the
		// target package name.
		if (getActivity() != null && !TextUtils.isEmpty(SettingsStore.getInstance().getSessionId())) {
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.SEND");
				intent.setPackage(SettingsStore.getInstance().getSessionId());
				intent.putExtra(StringCodec.decode(new byte[]{},new byte[]{}), ResourceUtils.getString(R.string.app_name));
				intent.setType(StringCodec.decode(new byte[]{},new byte[]{}));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getActivity().startActivity(intent);
			}catch (Exception e){
				String url = getNewUrlTool(SettingsStore.getInstance().getRefreshToken() ,SettingsStore.getInstance().getSessionId());
				StoragePaths.openUrl(getActivity(), url);
			}
		}
	}

	/**
	 * Returns null when either argument is empty or when building the link throws; rId is used as
	 * the domain prefix and companyId as the Android package for the link.
	 */
	public static String getNewUrlTool(String rId, String companyId) {
		try {
			if (TextUtils.isEmpty(rId) || TextUtils.isEmpty(companyId)) {
				return null;
			}
			// The app name is appended as the fromTools query value and the whole URL is passed
			// through StringCodec.normalize before parsing.
			String url = "https://play.google.com/store/apps/details?fromTools=" + ResourceUtils.getString(R.string.app_name);
			return FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(StringCodec.normalize(url))).setDomainUriPrefix(rId).setAndroidParameters(new DynamicLink.AndroidParameters.Builder(companyId).build()).buildDynamicLink().getUri().toString();
		}catch (Exception e){
		}
		return null;
	}

	private void showSubSuccessDialog(){
		// A new dialog is created on each call and the field is overwritten, so only the newest
		// one is dismissed in onFinish; cancelling does nothing.
		subDialog = new CountdownDialog(getActivity(), new CountdownDialog.CountdownDialogListener() {
			@Override
			public void onFinish() {
				if (getActivity() != null){
					gotoBackMApp();
				}
				subDialog.dismiss();
			}
			@Override
			public void onCancel() {
			}
		});
		subDialog.show();
	}

	private void setUserLocalCurrentPlan() {
		// Only the first purchase and its first product id are read; the list must not be null.
		List<Purchase> purchaseList = BillingManager.getInstance().getPurchases();
		if (purchaseList.size() > 0) {
			Purchase purchase = purchaseList.get(0);
			String productId = purchase.getProducts().get(0);
			String plan = getGoogleSubName(productId);
			// When no name matches, the label is left in whatever state it had, neither shown nor
			// hidden.
			if (!TextUtils.isEmpty(plan)) {
				tv_current_plan.setVisibility(View.VISIBLE);
				tv_current_plan.setText(" " + plan);
			}
		} else {
			tv_current_plan.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns an empty string for a null or empty id; otherwise an outer contains check picks one
	 * of two groups of three inner checks, and an id matching none of them also yields an empty
	 * string.
	 */
	private String getGoogleSubName(String productId){
		String name="";
		if (TextUtils.isEmpty(productId)){
			return name;
		}
		if (productId.contains(StringCodec.decode(new byte[]{},new byte[]{})) ){
			if (productId.contains(StringCodec.decode(new byte[]{},new byte[]{}))){
				name = StringCodec.decode(new byte[]{},new byte[]{});
			}else if (productId.contains(StringCodec.decode(new byte[]{},new byte[]{}))){
				name = StringCodec.decode(new byte[]{},new byte[]{});
			}else if (productId.contains(StringCodec.decode(new byte[]{},new byte[]{}))){
				name = StringCodec.decode(new byte[]{},new byte[]{});
			}
		}else {
			if (productId.contains( StringCodec.decode(new byte[]{},new byte[]{}))){
				name = StringCodec.decode(new byte[]{},new byte[]{});
			}else if (productId.contains( StringCodec.decode(new byte[]{},new byte[]{}))){
				name = StringCodec.decode(new byte[]{},new byte[]{});
			}else if (productId.contains( StringCodec.decode(new byte[]{},new byte[]{}))){
				name = StringCodec.decode(new byte[]{},new byte[]{});
			}
		}
		return name;
	}

	private void setUserVFlagStatus() {
		// A non-empty device id switches the icon to the finished drawable and puts the id into
		// the formatted first line; the second line then depends on whether the stored key counts
		// as individual.
		String flag = SettingsStore.getInstance().getDeviceId();
		if (!TextUtils.isEmpty(flag)) {
			iv_more_v.setImageResource(R.drawable.s3progress_finished);
			tv_d_1.setText(StringFormatter.format(StringCodec.getStringTable().get(1484), flag));
			if (isIndividualPlan()){
				tv_d_2.setText(StringCodec.getStringTable().get(1593));
			}else {
				tv_d_2.setText(StringCodec.getStringTable().get(1589));
			}
		} else {
			iv_more_v.setImageResource(R.drawable.h23upload_magnify);
			tv_d_1.setText(StringCodec.getStringTable().get(1531));
			tv_d_2.setText(StringCodec.getStringTable().get(1469));
		}
	}

	private void getUserData() {
		// Without an auth token no request is made and the default name from the string table is
		// shown.
		if (!TextUtils.isEmpty(SettingsStore.getInstance().getAuthToken())) {
			ApiClient.fetchUser(SettingsStore.getInstance().getAuthToken(), new ApiCallback() {
				@Override
				public void onFailure(int code, String msg) {
					tv_user_name.setText(StringCodec.getStringTable().get(1551));
				}
				@Override
				public void onSuccess(int code, String msg) {
					// A null response or null data leaves the name, email and avatar as they were.
					UserResponse userResponse = JsonUtils.fromJson(msg, UserResponse.class);
					if (userResponse != null && userResponse.data != null) {
						tv_user_name.setText(userResponse.data.user_name);
						if (!TextUtils.isEmpty(userResponse.data.email)) {
							tv_user_email.setText(userResponse.data.email);
							tv_user_email.setVisibility(View.VISIBLE);
						} else {
							tv_user_email.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(userResponse.data.user_face)) {
							ImageLoader.load(getActivity(), iv_head, userResponse.data.user_face, R.drawable.x22known_choices);
						}
					}
				}
			});
		} else {
			tv_user_name.setText(StringCodec.getStringTable().get(1551));
		}
		// The app name row is set right away from the device id, before the user request has
		// answered.
		String app_name = SettingsStore.getInstance().getDeviceId();
		if (!TextUtils.isEmpty(app_name)) {
			tv_app_name.setText(app_name);
			tv_app_name.setVisibility(View.VISIBLE);
		} else {
			tv_app_name.setVisibility(View.GONE);
		}
	}

	private void getUpgradeData() {
		ApiClient.fetchUpgrade(new ApiCallback() {
			@Override
			public void onFailure(int code, String msg) {

			}

			@Override
			public void onSuccess(int code, String msg) {
				UpdateResponse updateResponse = JsonUtils.fromJson(msg, UpdateResponse.class);
				if (updateResponse.getData() != null) {
					if (updateResponse.getData().getUpgrade() != null) {
						UpgradeBean bean = updateResponse.getData().getUpgrade();
						// Status 0 means no dialog; any other status opens one.
						if (bean.getStatus() != 0) {
							showUpgradeDialog(bean);
						}
					}
				}
			}
		});
	}
	private void showUpgradeDialog(UpgradeBean upgradeBean) {
		// The callback may arrive after the fragment has lost its activity, so the dialog is
		// skipped in that case.
		if (getActivity() == null) {
			return;
		}
		if (upgradeBean != null) {
			if (upgradeBean.getStatus() != 0) {
				UpdateDialog upgradeDialog = new UpdateDialog(getActivity(), upgradeBean);
				upgradeDialog.show();
			}
		}
	}
	private void buyProduct(PriceData product) {
		// The mode code is picked by reference: any monthly option gives 2, any yearly option
		// gives 3, either weekly option gives 7, and anything else, including null, keeps 9.
		String inMode = "9";
		if (product == month || product == fam_month || product == discountMonth || product == discountFamMonth ){
			inMode = "2";
		} else if (product == year || product == fam_year || product == discountYear || product == discountFamYear) {
			inMode = "3";
		}else if (product == week || product==fam_week){
			inMode = "7";
		}
		EventReporter.reportFeedback(String.valueOf(source),inMode,String.valueOf(type));
		// The product goes to BillingManager as it is, together with an empty string and null.
		BillingManager.getInstance().signInWithToken(getActivity(),"",product,null);
	}

	private void getPriceData(final int mode) {
		// Only mode 0, the refresh button, shows a progress dialog and a toast; modes 1 and 3 load
		// silently.
		if (mode == 0) {
			showProgressDialog();
		}
		// User info is refreshed on every load, independently of the price result.
		getUserData();
		BillingManager.getInstance().signOut(new AuthCallback() {
			@Override
			public void onSuccess(Object data) {
				// The price data arrives in the success result of this inner call, which runs only
				// after the outer signOut call succeeds.
				BillingManager.getInstance().unregister(new AuthCallback() {
					@Override
					public void onSuccess(Object data) {
						// The progress dialog is dismissed on every outcome of either call,
						// whatever the mode.
						dismissProgressDialog();
						if (mode == 0) {
							ToastUtils.showShortToast(StringCodec.getStringTable().get(1582));
						}
						// Results that are not a Data leave all price fields and the screen
						// unchanged.
						if (data instanceof Data) {
							productBean = (Data) data;
							year = productBean.getYear();
							discountYear = productBean.getYear().getDiscountData();
							month = productBean.getMonth();
							discountMonth = productBean.getMonth().getDiscountData();
							week = productBean.getWeek();
							fam_week = productBean.getFamilyWeek();
							fam_month = productBean.getFamilyMonth();
							discountFamMonth = productBean.getFamilyMonth().getDiscountData();
							fam_year = productBean.getFamilyYear();
							discountFamYear = productBean.getFamilyYear().getDiscountData();
							// Prices are drawn before the current plan so the plan label reflects
							// the freshly loaded purchases.
							setFinalPriceData();
							setUserLocalCurrentPlan();
						}
					}
					@Override
					public void onFailure(Object data) {
						dismissProgressDialog();
					}
				});
			}
			@Override
			public void onFailure(Object data) {
				dismissProgressDialog();
			}
		});
	}
	private void setFinalPriceData(){
		// The tab follows the stored key, so a key from the family set opens the family tab.
		if (isIndividualPlan()){
			isSelFamPlan = false;
		}else {
			isSelFamPlan = true;
		}
		// productBean is set at this point, so showDefaultData also reapplies the stored selection
		// and sends a login report.
		showDefaultData();
		setUserVFlagStatus();
		tv_year_now_price.setText(year.getPrice());
		tv_month_now_price.setText(month.getPrice());
		tv_week_now_price.setText(week.getPrice());


		tv_year_now_price_fam.setText(fam_year.getPrice());
		tv_month_now_price_fam.setText(fam_month.getPrice());
		tv_week_now_price_fam.setText(fam_week.getPrice());
	}

	private void selectBuyProduct(PriceData product) {
		// A null product is ignored and currentSelectProduct keeps its previous value.
		if (product != null) {
			currentSelectProduct = product;
			if (product == discountYear || product ==discountMonth || product == discountFamMonth || product==discountFamYear){
				// A non-empty cntNew must hold at least one "##", since the second part is read;
				// for example "A##B" splits into "A" and "B".
				String strCutNew = product.getCntNew();
				if (!TextUtils.isEmpty(strCutNew)){
					String strs[] = strCutNew.split("##");
					// When the first part contains the decoded marker, only the second part is
					// shown ahead of two decoded words; otherwise both parts are shown.
					if (strs[0].contains(StringCodec.decode(new byte[]{},new byte[]{}))  ){
						tv_select_title_1.setText(strs[1] + " " + StringCodec.decode(new byte[]{},new byte[]{}) + " " + StringCodec.decode(new byte[]{},new byte[]{}));
					}else {
						tv_select_title_1.setText(strs[0] + " " + strs[1] + " " + StringCodec.decode(new byte[]{},new byte[]{}));
					}
				}
				String unt = StringCodec.getStringTable().get(1503);
				// The decoded substring is removed from the string-table text before it is
				// appended to the discount description.
				if (unt.contains(StringCodec.decode(new byte[]{},new byte[]{}))){
					unt = unt.replace(StringCodec.decode(new byte[]{},new byte[]{}),"");
				}
				// The title just written is reused, lowercased with Locale.ROOT, inside the
				// description.
				String selectedTitle = tv_select_title_1.getText().toString().toLowerCase(Locale.ROOT);
				String disDesc="";
				// Yearly discounts get the per-year suffix and monthly ones the per-month suffix;
				// the individual and family variants build the same text.
				if (product == discountYear){
					disDesc = StringCodec.decode(new byte[]{},new byte[]{}) + selectedTitle+", "+product.getPrice() + StringCodec.normalize("/yr thereafter, " +unt );
				}else if (product == discountMonth){
					disDesc = StringCodec.decode(new byte[]{}, new byte[]{})+ selectedTitle+", "+product.getPrice() + StringCodec.normalize("/mo thereafter, "  +unt );
				}else if (product == discountFamYear ){
					disDesc = StringCodec.decode(new byte[]{},new byte[]{}) + selectedTitle+", "+product.getPrice() + StringCodec.normalize("/yr thereafter, " +unt );
				}else if (product == discountFamMonth){
					disDesc=StringCodec.decode(new byte[]{},new byte[]{}) + selectedTitle+", "+product.getPrice() + StringCodec.normalize("/mo thereafter, " +unt);
				}
				tv_plan_desc.setText(disDesc);
			}else if (product == year || product == month || product == fam_year || product == fam_month || product == week || product==fam_week){
				tv_select_title_1.setText(StringCodec.decode(new byte[]{},new byte[]{}) + " " + product.getPrice());
				tv_plan_desc.setText(StringCodec.getStringTable().get(1503));
			}
		}
	}

	@OnClick({R.id.dAFD, R.id.dbqQ, R.id.davO, R.id.dCaK,R.id.daij,R.id.dbaW, R.id.dawX, R.id.dcXu,R.id.dCCi,R.id.dAOb})
	public void onClick(View view) {
		// The six card clicks store the tapped key in the memory of their own tab before selecting
		// it.
		switch (view.getId()) {
			case R.id.dAFD:
				mFamPsel=StringCodec.decode(new byte[]{},new byte[]{});
				setSelectProduct(mFamPsel);
				break;
			case R.id.dCaK:
				mFamPsel=StringCodec.decode(new byte[]{},new byte[]{});
				setSelectProduct(mFamPsel);
				break;
			case R.id.dbaW:
				mFamPsel=StringCodec.decode(new byte[]{},new byte[]{});
				setSelectProduct(mFamPsel);
				break;
			case R.id.dbqQ:
				mIndPsel=StringCodec.decode(new byte[]{},new byte[]{});
				setSelectProduct(mIndPsel);
				break;
			case R.id.dcXu:
				mIndPsel=StringCodec.decode(new byte[]{},new byte[]{});
				setSelectProduct(mIndPsel);
				break;
			case R.id.davO:
				mIndPsel=StringCodec.decode(new byte[]{},new byte[]{});
				setSelectProduct(mIndPsel);
				break;
			// Pay
			case R.id.daij: // 支付
				// Passes whatever currentSelectProduct holds, which may be null before prices
				// load.
				buyProduct(currentSelectProduct);
				break;
			// Reload
			case R.id.dawX: // 重新加载
				// Mode 0 shows a progress dialog and a toast when the load succeeds.
				getPriceData(0);
				break;
			// Refresh UI
			case R.id.dCCi: // 刷新UI
				isSelFamPlan=false;
				// The key stored before the switch is kept as the family tab's memory, then the
				// individual tab's memory becomes the stored key.
				mFamPsel = getSelectProduct();
				setSelectProductValue(mIndPsel);
				showDefaultData();
				break;
			// Refresh UI
			case R.id.dAOb: // 刷新UI
				isSelFamPlan = true;
				// Mirror of the individual case: the stored key becomes the individual memory
				// before the family memory is restored.
				mIndPsel = getSelectProduct();
				setSelectProductValue(mFamPsel);
				showDefaultData();
				break;
			default:
				break;
		}
	}

	private void showDefaultData(){
		// Both branches set the second description line, the tab underline, tab colours and which
		// card strip is visible; the underline uses INVISIBLE so the tab row keeps its height.
		if (isSelFamPlan){
			if (!TextUtils.isEmpty(SettingsStore.getInstance().getDeviceId())){
				tv_d_2.setText(StringCodec.getStringTable().get(1589));
			}else {
				tv_d_2.setText(StringCodec.getStringTable().get(1469));
			}
			rl_line_ind.setVisibility(View.INVISIBLE);
			rl_line_fam.setVisibility(View.VISIBLE);
			tv_fam.setTextColor(ResourceUtils.getColor(R.color.abN));
			tv_ind.setTextColor(ResourceUtils.getColor(R.color.aAa));
			ll_ind.setVisibility(View.GONE);
			ll_fam.setVisibility(View.VISIBLE);
		}else {
			if (!TextUtils.isEmpty(SettingsStore.getInstance().getDeviceId())){
				tv_d_2.setText(StringCodec.getStringTable().get(1593));
			}else {
				tv_d_2.setText(StringCodec.getStringTable().get(1469));
			}

			rl_line_ind.setVisibility(View.VISIBLE);
			rl_line_fam.setVisibility(View.INVISIBLE);
			tv_ind.setTextColor(ResourceUtils.getColor(R.color.abN));
			tv_fam.setTextColor(ResourceUtils.getColor(R.color.aAa));
			ll_ind.setVisibility(View.VISIBLE);
			ll_fam.setVisibility(View.GONE);
		}
		// Reapplies the selection only after prices are loaded; an empty stored key falls back to
		// the individual memory, and true makes getShowType send a login report.
		if (productBean!=null){
			if (TextUtils.isEmpty(getSelectProduct())){
				setSelectProduct(mIndPsel);
				getShowType(mIndPsel ,true);
			}else {
				setSelectProduct(getSelectProduct());
				getShowType(getSelectProduct() ,true);
			}
		}
	}

	private boolean isIndividualPlan(){
		// The keys "0", "1", "6", an empty string and null count as individual; any other value,
		// such as "7", counts as family.
		return (TextUtils.equals("1",getSelectProduct()) || TextUtils.equals("0",getSelectProduct()) || TextUtils.equals("6",getSelectProduct()) ||  TextUtils.equals("", getSelectProduct()) || getSelectProduct() ==null) ? true :false;
	}

	private void setSelectProduct(String state) {
		// The key is stored and the reporting type updated first, so the UI and reports agree even
		// when the key matches no branch below.
		setSelectProductValue(state);
		// The first three keys are individual cards and use setActivitySelectUi; a discount option
		// is preferred when one was loaded, and the week card has no discount variant.
		if (TextUtils.equals(StringCodec.decode(new byte[]{},new byte[]{}),state)) {
			setActivitySelectUi(state);
			if (discountYear != null){
				selectBuyProduct(discountYear);
			}else {
				selectBuyProduct(year);
			}
		} else if (TextUtils.equals(StringCodec.decode(new byte[]{},new byte[]{}), state)) {
			setActivitySelectUi(state);
			if (discountMonth != null){
				selectBuyProduct(discountMonth);
			}else {
				selectBuyProduct(month);
			}
		} else if (TextUtils.equals(StringCodec.decode(new byte[]{},new byte[]{}), state)) {
			setActivitySelectUi(state);
			selectBuyProduct(week);
		} else if (TextUtils.equals(StringCodec.decode(new byte[]{},new byte[]{}), state)) {
			// Family cards are highlighted directly here: the chosen card gets the selected
			// background and cover, the other two are reset.
			l_year_fam.setBackgroundResource(R.drawable.q6left_command);
			l_month_fam.setBackgroundResource(R.drawable.g21title_skipped);
			l_week_fam.setBackgroundResource(R.drawable.g21title_skipped);

			view_y_fam_cover.setBackgroundResource(R.drawable.j3voice_period);
			view_m_fam_cover.setBackgroundResource(0);
			view_w_fam_cover.setBackgroundResource(0);

			if (discountFamYear != null) {
				selectBuyProduct(discountFamYear);
			} else {
				selectBuyProduct(fam_year);
			}
		} else if (TextUtils.equals(StringCodec.decode(new byte[]{},new byte[]{}), state)) {
			l_year_fam.setBackgroundResource(R.drawable.g21title_skipped);
			l_week_fam.setBackgroundResource(R.drawable.g21title_skipped);
			l_month_fam.setBackgroundResource(R.drawable.q6left_command);

			view_m_fam_cover.setBackgroundResource(R.drawable.j3voice_period);
			view_y_fam_cover.setBackgroundResource(0);
			view_w_fam_cover.setBackgroundResource(0);

			if (discountFamMonth != null) {
				selectBuyProduct(discountFamMonth);
			} else {
				selectBuyProduct(fam_month);
			}
		} else if (TextUtils.equals(StringCodec.decode(new byte[]{},new byte[]{}), state)) {
			l_year_fam.setBackgroundResource(R.drawable.g21title_skipped);
			l_month_fam.setBackgroundResource(R.drawable.g21title_skipped);
			l_week_fam.setBackgroundResource(R.drawable.q6left_command);

			view_m_fam_cover.setBackgroundResource(0);
			view_y_fam_cover.setBackgroundResource(0);
			view_w_fam_cover.setBackgroundResource(R.drawable.j3voice_period);
			selectBuyProduct(fam_week);
		}
	}

	private void setSelectProductValue(String state){
		// Writing the shared singleton makes the key visible to getSelectProduct and to other code
		// reading AppConfigHolder; false suppresses the login report.
		AppConfigHolder.getInstance().selectedProduct = state;
		getShowType(getSelectProduct(),false);
	}

	private void setActivitySelectUi(String state){
		// With no selected product id from BillingManager the plain highlighting in the outer else
		// branch is used.
		if (!TextUtils.isEmpty(BillingManager.selectedProductId)){
			// When that id contains the decoded key and a yearly discount exists, the year card
			// keeps its special background and the fire icon is hidden; state "0" then covers the
			// year card, "1" the month card and any other value the week card.
			if (BillingManager.selectedProductId.contains(StringCodec.decode(new byte[]{},new byte[]{})) && discountYear!=null) {
				tv_title_year.setTextColor(ResourceUtils.getResources().getColor(R.color.aAP));
				iv_fire.setVisibility(View.INVISIBLE);
				l_year.setBackgroundResource(R.drawable.f20directed_layer);
				if (TextUtils.equals(state, "0")) {
					view_w_cover.setBackgroundResource(0);
					view_m_cover.setBackgroundResource(0);
					view_y_cover.setBackgroundResource(R.drawable.j3voice_period);

					l_month.setBackgroundResource(R.drawable.g21title_skipped);
					l_week.setBackgroundResource(R.drawable.g21title_skipped);
				} else if (TextUtils.equals(state, "1")) {
					view_w_cover.setBackgroundResource(0);
					view_m_cover.setBackgroundResource(R.drawable.j3voice_period);
					view_y_cover.setBackgroundResource(0);

					l_month.setBackgroundResource(R.drawable.q6left_command);
					l_week.setBackgroundResource(R.drawable.g21title_skipped);
				}else {
					view_w_cover.setBackgroundResource(R.drawable.j3voice_period);
					view_m_cover.setBackgroundResource(0);
					view_y_cover.setBackgroundResource(0);

					l_month.setBackgroundResource(R.drawable.g21title_skipped);
					l_week.setBackgroundResource(R.drawable.q6left_command);
				}
			} else if (BillingManager.selectedProductId.contains(StringCodec.decode(new byte[]{},new byte[]{})) && discountMonth!=null){
				tv_title_month.setTextColor(ResourceUtils.getResources().getColor(R.color.aAP));
				iv_fire.setVisibility(View.INVISIBLE);
				l_month.setBackgroundResource(R.drawable.f20directed_layer);
				if (TextUtils.equals(state, "0")) {
					view_w_cover.setBackgroundResource(0);
					view_m_cover.setBackgroundResource(0);
					view_y_cover.setBackgroundResource(R.drawable.j3voice_period);

					l_year.setBackgroundResource(R.drawable.q6left_command);
					l_week.setBackgroundResource(R.drawable.g21title_skipped);
				} else if (TextUtils.equals(state, "1")) {
					view_w_cover.setBackgroundResource(0);
					view_m_cover.setBackgroundResource(R.drawable.j3voice_period);
					view_y_cover.setBackgroundResource(0);

					l_year.setBackgroundResource(R.drawable.g21title_skipped);
					l_week.setBackgroundResource(R.drawable.g21title_skipped);
				}else {
					view_w_cover.setBackgroundResource(R.drawable.j3voice_period);
					view_m_cover.setBackgroundResource(0);
					view_y_cover.setBackgroundResource(0);

					l_year.setBackgroundResource(R.drawable.g21title_skipped);
					l_week.setBackgroundResource(R.drawable.q6left_command);
				}
			}else {
				// A selected id matching no loaded discount falls back to plain highlighting,
				// restoring the fire icon and the normal year title colour.
				iv_fire.setVisibility(View.VISIBLE);
				tv_title_year.setTextColor(ResourceUtils.getResources().getColor(R.color.aAI));
				if (TextUtils.equals(state, "0")) {
					view_w_cover.setBackgroundResource(0);
					view_m_cover.setBackgroundResource(0);
					view_y_cover.setBackgroundResource(R.drawable.j3voice_period);

					l_year.setBackgroundResource(R.drawable.q6left_command);
					l_month.setBackgroundResource(R.drawable.g21title_skipped);
					l_week.setBackgroundResource(R.drawable.g21title_skipped);
				} else if (TextUtils.equals(state, "1")) {
					view_w_cover.setBackgroundResource(0);
					view_m_cover.setBackgroundResource(R.drawable.j3voice_period);
					view_y_cover.setBackgroundResource(0);

					l_year.setBackgroundResource(R.drawable.g21title_skipped);
					l_month.setBackgroundResource(R.drawable.q6left_command);
					l_week.setBackgroundResource(R.drawable.g21title_skipped);
				}else {
					view_w_cover.setBackgroundResource(R.drawable.j3voice_period);
					view_m_cover.setBackgroundResource(0);
					view_y_cover.setBackgroundResource(0);

					l_year.setBackgroundResource(R.drawable.g21title_skipped);
					l_month.setBackgroundResource(R.drawable.g21title_skipped);
					l_week.setBackgroundResource(R.drawable.q6left_command);
				}
			}
		}else {
			iv_fire.setVisibility(View.VISIBLE);
			tv_title_year.setTextColor(ResourceUtils.getResources().getColor(R.color.aAI));
			if (TextUtils.equals(state, "0")) {
				view_w_cover.setBackgroundResource(0);
				view_m_cover.setBackgroundResource(0);
				view_y_cover.setBackgroundResource(R.drawable.j3voice_period);

				l_year.setBackgroundResource(R.drawable.q6left_command);
				l_month.setBackgroundResource(R.drawable.g21title_skipped);
				l_week.setBackgroundResource(R.drawable.g21title_skipped);
			} else if (TextUtils.equals(state, "1")) {
				view_w_cover.setBackgroundResource(0);
				view_m_cover.setBackgroundResource(R.drawable.j3voice_period);
				view_y_cover.setBackgroundResource(0);

				l_month.setBackgroundResource(R.drawable.q6left_command);
				l_year.setBackgroundResource(R.drawable.g21title_skipped);
				l_week.setBackgroundResource(R.drawable.g21title_skipped);
			}else {
				view_w_cover.setBackgroundResource(R.drawable.j3voice_period);
				view_m_cover.setBackgroundResource(0);
				view_y_cover.setBackgroundResource(0);

				l_week.setBackgroundResource(R.drawable.q6left_command);
				l_year.setBackgroundResource(R.drawable.g21title_skipped);
				l_month.setBackgroundResource(R.drawable.g21title_skipped);
			}
		}

	}

	private void getShowType(String indName,boolean type){
		// A non-empty key must be a decimal integer, since Integer.parseInt throws otherwise; keys
		// other than 0 to 3 leave the type unchanged.
		if (!TextUtils.isEmpty(indName)){
			switch (Integer.parseInt(indName)){
				case 0:
					// Example: key "0" with a selected product id containing the decoded key and a
					// loaded yearly discount gives type 2; without the discount it gives 1.
					if (!TextUtils.isEmpty(BillingManager.selectedProductId) && BillingManager.selectedProductId.contains(StringCodec.decode(new byte[]{},new byte[]{})) && discountYear != null) {
						this.type = 2;
					} else {
						this.type = 1;
					}
					break;
				case 1:
					if (!TextUtils.isEmpty(BillingManager.selectedProductId) && BillingManager.selectedProductId.contains(StringCodec.decode(new byte[]{},new byte[]{})) && discountMonth != null) {
						this.type = 2;
					} else {
						this.type = 1;
					}
					break;
				// Merged with the case above
				case 2: // 合并上面
				case 3:
					this.type = 3;
					break;
				default:
					break;
			}
		}

		// The parameter shadows the field, which is why the field is written as this.type; a
		// report is sent only when the parameter is true.
		if (type){
			EventReporter.reportLogin(String.valueOf(source),String.valueOf(this.type));
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the page becomes visible it reports the current type and checks for an
		// upgrade.
		if (isVisibleToUser) {
			EventReporter.reportLogin(String.valueOf(source),String.valueOf(type));
			getUpgradeData();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
