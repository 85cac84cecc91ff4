/*
 * Shows which cast device is held in the shared StoragePaths.device and, when tapped, opens the
 * cast player for it. lazyLoad calls getVideoContent, which writes a coded label plus the device's
 * friendly name and picks a logo from its connected service names. The click on dARN checks that
 * the same shared device offers media control before starting CastPlayerActivity; otherwise it
 * posts DEVICE_NOT_CONNECTED on the app EventBus. subscribeEvents listens to that bus on the main
 * thread but takes no action on any event.
 */
package com.zalvodor.zalvodor.ui.fragment.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.main.activity.CastPlayerActivity;
import com.zalvodor.zalvodor.base.BaseFragment;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;

import app.stats.EventBus;
import app.stats.PrefKeys;
import app.stats.StatusHelper;
import app.stats.StoragePaths;
import app.stats.StringCodec;
import app.stats.core.util.cast.AppConfigHolder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CastControlFragment extends BaseFragment{
    @BindView(R.id.dbDk)
    public TextView tv_native_tips;
    @BindView(R.id.dbWn)
    public ImageView iv_dlan_logo;


        /**
         * With no stored device nothing changes. The logo is replaced only when the service names
         * are non-empty and StatusHelper returns a non-zero id, so otherwise the layout's own
         * image stays. An exception at any step ends the update there and is caught, so the label
         * can be set while the logo is not.
         */
        public void getVideoContent() {
            try {
                if (StoragePaths.device != null) {
                    tv_native_tips.setText(StringCodec.getInstance().getString(1548)+"  "+StoragePaths.device.getFriendlyName());
                    String connectedServiceNames = StoragePaths.device.getConnectedServiceNames();
                    if (!TextUtils.isEmpty(connectedServiceNames)){
                        int image_id = StatusHelper.getImageResource(connectedServiceNames);
                        if (image_id != 0) iv_dlan_logo.setImageResource(image_id);
                    }
                }
            } catch (Exception e) {

            }
        }

    @Override
    public int getLayoutId() {
        return R.layout.k19screen_quaver;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void lazyLoad() {
        getVideoContent();//获取视频内容
    }

    @OnClick({R.id.dARN})
    public void onClick(View v) {
        if (v.getId() == R.id.dARN) {
            ConnectableDevice device = StoragePaths.device;
            // Any of three gaps counts as not connected: no device, no MediaControl capability, or
            // a capability whose getMediaControl returns null.
            if (device == null || device.getCapability(MediaControl.class) == null || device.getCapability(MediaControl.class).getMediaControl() == null) {
                EventBus.getInstance().post(PrefKeys.DEVICE_NOT_CONNECTED);
            } else {
                // A detached fragment has no activity, so the tap then does nothing.
                if (getActivity() != null) {
                    CastPlayerActivity.startMyActivity(getActivity(), "", AppConfigHolder.getInstance().castType);
                }
            }
        }
    }

        @Override
        public Subscription subscribeEvents() {
            return EventBus.getInstance()
                    .observe()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Object>() {
                        @Override
                        public void call(Object event) {
                            // events are not handled here
                        }
                    }).subscribe(EventBus.createEmptySubscriber());
        }
    }
