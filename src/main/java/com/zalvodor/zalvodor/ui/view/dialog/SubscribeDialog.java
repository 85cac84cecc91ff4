/*
 * Subscription prompt that loads a product's price when created and starts a purchase through
 * BillingManager when the subscribe view is tapped. loadPrice fills priceData and the two text
 * parts asynchronously, and onSub uses priceData if it has arrived or requests it again. Cancel,
 * the subscribe tap and touches outside the window all notify the OnCloseListener. Reported events
 * use 29 when sourceTag is empty and 28 otherwise.
 */
package com.zalvodor.zalvodor.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.data.model.remote.SubscriptionResponse;
import com.zalvodor.zalvodor.ui.widget.image.IconImageView;

import app.ui.dialog.BaseDialog;
import app.stats.EventReporter;
import app.stats.ToastUtils;
import app.stats.AppUtils;
import app.stats.StringCodec;
import app.auth.BillingManager;
import app.auth.AuthCallback;

public class SubscribeDialog extends BaseDialog {

    @BindView(R.id.dBoW)
    public TextView tv_cancel;


    @BindView(R.id.damv)
    public TextView tv_ts;


    @BindView(R.id.daXU)
    public TextView tv_re_sub;


    @BindView(R.id.daQh)
    public IconImageView iv_pf_logo;

    public SubscriptionResponse.PriceData priceData;

    public String productId;

    public String mainText;
    public String subText;

    public String sourceTag;

    public interface OnCloseListener {
        void onClose();
    }

    public OnCloseListener closeListener;


    public SubscribeDialog(Context context,String productId,String sourceTag) {
        super(context, R.style.NoBackGroundDialog);
        this.productId = productId;
        this.sourceTag = sourceTag;
    }


    private void loadPrice(){

         BillingManager.getInstance().fetchProductDetails(productId, new AuthCallback() {
            @Override
            public void onSuccess(Object o) {
                if(o!=null ){
                    // A non-null result is treated as PriceData; the cast throws if it is another
                    // type.
                    priceData = (SubscriptionResponse.PriceData)o;
                    if(!TextUtils.isEmpty(priceData.getCntNew())){
                        // cntNew holds two parts joined by ##: for A##B, mainText is A and subText
                        // is B.
                        mainText = priceData.getCntNew().split("##")[0];
                        subText = priceData.getCntNew().split("##")[1];
                    }
                }

            }

            // A failed fetch leaves priceData null, so the next onSub starts another fetch.
            @Override
            public void onFailure(Object o) {

            }
        });
    }

    private boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // Coordinates are relative to the window, so negative values or values past its size lie
        // outside, and slop widens that box: with slop 16 and width 800, x = -10 is inside, while
        // x = -20 and x = 817 are outside.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouchOutside(this.getContext(), event)) {
            notifyClose();
        }
        // super still runs, so the dialog's own outside-touch handling is unchanged.
        return super.onTouchEvent(event);
    }

    private void notifyClose() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void setupViews() {
        tv_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        // setFlags replaced the whole flag set with underline, so anti-aliasing is turned back on
        // here.
        tv_cancel.getPaint().setAntiAlias(true);
        tv_cancel.setText(StringCodec.getInstance().getString(1426));
        tv_ts.setText(StringCodec.getInstance().getString(1428));


    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @OnClick(R.id.dBoW)
    public void onClose() {
        // Reports before notifying and dismissing; a null or empty sourceTag picks 29, and any
        // other value picks 28.
        EventReporter.reportNotify(2,TextUtils.isEmpty(sourceTag)?29:28,2);
        if (closeListener != null) {
            closeListener.onClose();
        }
        dismiss();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPrice();
    }

    @Override
    public int getLayoutId() {
        return R.layout.d8corrals_notify;
    }


    @OnClick(R.id.daXU)
    public void onSub(){
        // Price not loaded yet: fetch it again and show a toast instead of starting a purchase.
        if(priceData==null){
            loadPrice();
            ToastUtils.showShortToast(StringCodec.getInstance().getString(1018));

        }else {

            EventReporter.reportNotify(5,TextUtils.isEmpty(sourceTag)?29:28,2);
            // The purchase runs against the hosting Activity; the dialog closes on success and
            // stays open on failure.
            BillingManager.getInstance().signInWithToken((Activity) context, "", priceData, new AuthCallback() {
                @Override
                public void onSuccess(Object o) {
                    dismiss();
                }

                @Override
                public void onFailure(Object o) {

                }
            });
        }
        // Runs on both branches, right after the tap, whatever the fetch or purchase later
        // returns.
        if(closeListener!=null){
            closeListener.onClose();
        }
    }

    @Override
    public void show() {
        // context must be an Activity; a finishing one skips both showing and the report below.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        // Landscape takes its base from the screen height and portrait from the width, then uses
        // four fifths after integer division: 1080 gives 864.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = AppUtils.getScreenHeight(context);
            params.width = params.width / 5 * 4;
        } else {
            params.width = AppUtils.getScreenWidth(context);
            params.width = params.width / 5 * 4;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        if(TextUtils.isEmpty(sourceTag)){
            EventReporter.reportLogout(29);
        }else {
            EventReporter.reportLogout(28);
        }
    }
}
