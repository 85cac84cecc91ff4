/*
 * Dialog that asks for an address, checks it through ApiClient.loadCachedData, and passes it to an
 * AddressDialogListener once that call succeeds. The int type given at construction picks the
 * title, hint, icon and failure text; other values than 1 and 2 keep the layout's own. A save tap
 * goes through onSave, which drops fast repeat taps, and then through submitAddress. A cancel tap
 * notifies the listener and dismisses.
 */
package com.zalvodor.zalvodor.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;

import app.net.ApiClient;
import app.ui.dialog.BaseDialog;
import app.stats.ResourceUtils;
import app.stats.ClickGuard;
import app.stats.StringCodec;
import app.net.ApiCallback;

public class AddressInputDialog extends BaseDialog {
    public Activity activity;

    @BindView(R.id.daaa)
    public ImageView iv_title;

    @BindView(R.id.dccW)
    public TextView tv_title1;

    @BindView(R.id.dBoW)
    public TextView tv_cancel;

    @BindView(R.id.dcMm)
    public TextView tv_save;

    @BindView(R.id.dABm)
    public TextView tv_error_tips;

    @BindView(R.id.dBnb)
    public EditText ed_address;

    @BindView(R.id.dAvB)
    public ProgressBar progressBar;



    public AddressDialogListener listener;



    /**
     * Read in setupViews and again in onFailure, so the error text matches the title chosen at
     * setup.
     */
    public int type  ;



    public AddressInputDialog(Context context,int type, AddressDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void setupViews() {

        tv_cancel.setText(StringCodec.getInstance().getString(589));
        tv_save.setText(StringCodec.getInstance().getString(586));
        if(type==1){
            tv_title1.setText(StringCodec.getInstance().getString(1463));
            ed_address.setHint(StringCodec.getInstance().getString(1511));
            iv_title.setImageResource(R.drawable.l2click_underline);
        }else if(type==2){
            tv_title1.setText(StringCodec.getInstance().getString(1543));
            ed_address.setHint(StringCodec.getInstance().getString(1544));
            iv_title.setImageResource(R.drawable.p2parallax_conspired);
        }

    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.dBoW)
    public void onCancelClick() {
        if(listener!=null){
            listener.onCancel();
        }
        dismiss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches don't dismiss it, so a stray tap cannot discard typed text.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    @OnClick(R.id.dcMm)
    public void onSave() {

        // A tap that ClickGuard marks as fast returns before any request is made.
        if (ClickGuard.isFastClick()) {
            return;
        }

        submitAddress();

    }

    private void submitAddress(){
        String address = ed_address.getText().toString();
        // Empty input sends nothing; the recolored hint is the only cue, and any earlier error
        // text stays.
        if(TextUtils.isEmpty(address)){
            ed_address.setHintTextColor(ResourceUtils.getColor(R.color.aAr));
            return;
        }
        // Clears a previous error and shows progress before the request; both callbacks hide the
        // progress again.
        tv_error_tips.setText("");
        progressBar.setVisibility(View.VISIBLE);
        ApiClient. loadCachedData(address, new ApiCallback() {
            @Override
            public void onSuccess(int code, String body) {
                progressBar.setVisibility(View.GONE);
                if(listener!=null){
                    // The listener gets the address exactly as typed, untrimmed, and is told
                    // before the dialog dismisses.
                    listener.onSaved(address);
                }
                dismiss();
            }

            @Override
            public void onFailure(int code, String body) {
                progressBar.setVisibility(View.GONE);
                // On failure the dialog stays open so the address can be edited and sent again;
                // types other than 1 or 2 leave the error empty.
                if(type==1){
                    tv_error_tips.setText(StringCodec.getInstance().getString(1552));
                }else if(type==2){
                    tv_error_tips.setText(StringCodec.getInstance().getString(1553));
                }

            }
        });
    }
    private void initViews() {


    }

    public interface AddressDialogListener {
        void onSaved( String address);

        void onCancel();

    }

    @Override
    public void show() {
        // context must be an Activity or the cast throws; if the activity is finishing, nothing is
        // shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the window to full width and the height of its content, centered on screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k10stream_insanely;
    }

}
