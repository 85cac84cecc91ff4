/*
 * Shows a centered cast-target picker. It lists devices from the shared DeviceHolder, with
 * duplicates removed, under a Wi-Fi status line, and lets the user pick a device, pick Chromecast
 * or cancel. show() drives the setup: it returns early if the owning activity is finishing, then
 * shows the dialog, fills the Wi-Fi label, builds the device list, sizes the window and reports a
 * share event. Each choice calls the optional CastDeviceListener first and then dismisses.
 * refreshDevices() re-reads DeviceHolder while the dialog is open, and key events are swallowed so
 * only the dialog's own clicks close it.
 */
package com.zalvodor.zalvodor.ui.cast.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.wifi.WifiStateView;
import com.zalvodor.zalvodor.piunr.isiz.DeviceListAdapter;
import com.connectsdk.device.ConnectableDevice;

import app.ui.dialog.BaseDialog;
import app.stats.EventReporter;
import app.stats.ResourceUtils;
import app.stats.core.util.cast.AppConfigHolder;
import app.stats.AppUtils;
import app.stats.StringCodec;
import app.stats.core.util.cast.DeviceHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CastDeviceDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.danX)
    public WifiStateView iv_wifi_state;
    @BindView(R.id.dbcI)
    public TextView tv_wifi_name;

    @BindView(R.id.dBOD)
    public TextView tv_available_device;

    @BindView(R.id.dApm)
    public RecyclerView rv;

    @BindView(R.id.dBQX)
    public TextView tv_tip1;

    @BindView(R.id.dBQd)
    public TextView tv_tip2;

    /**
     * Null until the first show() builds it through setupDeviceList; refreshDevices() uses it at
     * its end, so call that only after show().
     */
    public DeviceListAdapter deviceAdapter;

    @BindView(R.id.dBqZ)
    public TextView tv_cast_to_chromecast;

    @BindView(R.id.dbRN)
    public View view_cast_to_chromecast_line;


    @BindView(R.id.dAjd)
    public TextView tv_cancel;


    /**
     * Fixed at construction and not re-read from the system; it only picks the Wi-Fi label text
     * and icon in updateWifiState.
     */
    public boolean wifiConnected;

    /**
     * May be null; every callback site checks it before calling.
     */
    public CastDeviceListener listener;
    public Activity hostActivity;

    /**
     * show() and setupDeviceList cast the dialog's context to Activity, so the context passed here
     * must be an Activity.
     */
    public CastDeviceDialog(Context cantext, boolean wifiConnected, CastDeviceListener listener) {
        super(cantext, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.wifiConnected = wifiConnected;
    }

    /**
     * Builds a fresh adapter over the deduplicated DeviceHolder list, attaches it with a vertical
     * layout manager and installs the click handler. The context parameter only feeds the layout
     * manager, while the adapter gets this.context.
     */
    private void setupDeviceList(Context context) {
        deviceAdapter = new DeviceListAdapter((Activity) this.context);
        List<ConnectableDevice> devices = CastDeviceDialog.filterUniqueDevices(DeviceHolder.getInstance().deviceList);
        deviceAdapter.setDatas(devices);
        rv.setAdapter(deviceAdapter);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        deviceAdapter.notifyDataSetChanged();
        deviceAdapter.setItemClickListener(new DeviceListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(ConnectableDevice connectableDevice) {

                // The empty defaults let the report below go out even when the adapter passes a
                // null device.
                String deviceName = "";
                String serviceName = "";
                String deviceModel = "";
                if (null != connectableDevice) {
                    deviceName = connectableDevice.getFriendlyName();
                    serviceName = connectableDevice.getConnectedServiceNames();
                    deviceModel = connectableDevice.getModelName();
                }


                // External-source sessions add the source id, name, type and url from
                // AppConfigHolder; otherwise those four slots are empty strings. Device name,
                // service names and model go last in both cases.
                if (AppConfigHolder.getInstance().isFromExternal()) {

                    EventReporter.reportDownload(2, AppConfigHolder.getInstance().getCastChannel(), 4, 0, "", AppConfigHolder.getInstance().sourceId, AppConfigHolder.getInstance().sourceName, AppConfigHolder.getInstance().sourceType, AppConfigHolder.getInstance().sourceUrl, deviceName, serviceName, deviceModel);

                } else {

                    EventReporter.reportDownload(2, AppConfigHolder.getInstance().getCastChannel(), 4, 0, "", "", "", "", "", deviceName, serviceName, deviceModel);

                }

                // A device whose IP address equals "000" is neither stored as connected nor handed
                // to the listener, but the dialog still dismisses below. Any other device becomes
                // DeviceHolder's connectedDevice before the callback runs, so the listener can
                // already read it there.
                if (!TextUtils.equals("000", connectableDevice.getIpAddress())) {
                    DeviceHolder.getInstance().connectedDevice = connectableDevice;
                    if (CastDeviceDialog.this.listener != null) {
                        CastDeviceDialog.this.listener.onDeviceSelected(connectableDevice);
                    }
                }
                // Dismisses after every row click, whether or not the device was accepted.
                CastDeviceDialog.this.dismiss();
            }
        });

        deviceAdapter.notifyDataSetChanged();


        // The header is the looked-up label plus the count, e.g. three unique devices give "label
        // (3)".
        if (null != devices) {
            tv_available_device.setText(StringCodec.getInstance().getString(1480) + " (" + devices.size() + ")");

        }

    }

    /**
     * 列表去重
     */
    public static List<ConnectableDevice> filterUniqueDevices(
            List<ConnectableDevice> devices) {


        // Walks the input in order and keeps the first device of each friendly name. A null input
        // throws, and an empty input returns an empty list.
        List<ConnectableDevice> list = new ArrayList<ConnectableDevice>();
        for (int i = 0; i < devices.size(); i++) {
            boolean seen = false;
            for (int y = 0; y < list.size(); y++) {
                // Example: names A, B, A keep the first A and B; two devices with null names also
                // count as equal, since TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(devices.get(i).getFriendlyName(), list.get(y).getFriendlyName())) {
                    seen = true;
                }
            }
            if (!seen) {
                list.add(devices.get(i));
            }
        }
        // The HashSet then keeps one entry per ConnectableDevice equality. The returned order
        // follows HashSet iteration, not the input order.
        HashSet<ConnectableDevice> h = new HashSet<ConnectableDevice>(list);

        list.clear();

        list.addAll(h);

        return list;
    }


    /**
     * Each callback runs before the dialog dismisses itself: onCancel comes from the cancel text,
     * onSelectChromecast from the Chromecast row, and onDeviceSelected from an accepted list row.
     */
    public interface CastDeviceListener {
        void onCancel();

        void onSelectChromecast();

        void onDeviceSelected(ConnectableDevice connectableDevice);

    }

    @OnClick(R.id.dAjd)
    public void onCancelClick() {

        if (listener != null) {
            listener.onCancel();
        }

        this.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are ignored and onKey swallows keys, so the dialog closes only through
        // its own clicks or a dismiss() call.
        this.setCanceledOnTouchOutside(false);
        setOnKeyListener(this);


    }

    /**
     * Fills the fixed texts from StringCodec by numeric key; the device count and Wi-Fi text are
     * set in show() instead.
     */
    @Override
    public void setupViews() {
        tv_tip1.setText(StringCodec.getInstance().getString(1490));

        tv_tip2.setText(StringCodec.getInstance().getString(1548));
        tv_cast_to_chromecast.setText(StringCodec.getInstance().getString(1542));
        tv_cancel.setText(StringCodec.getInstance().getString(589));

    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public void setHostActivity(Activity activity) {
        hostActivity = activity;
    }

    /**
     * Reads AppConfigHolder.chromecastAvailable on each call and shows or hides the row and its
     * divider together. show() does not call this, so callers apply it themselves once the views
     * are bound.
     */
    public void updateChromecastVisibility() {
        if (AppConfigHolder.getInstance().chromecastAvailable) {
            tv_cast_to_chromecast.setVisibility(View.VISIBLE);
            view_cast_to_chromecast_line.setVisibility(View.VISIBLE);
        } else {

            tv_cast_to_chromecast.setVisibility(View.GONE);
            view_cast_to_chromecast_line.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dBqZ)
    public void onSelChrome() {
        if (listener != null) {
            listener.onSelectChromecast();
        }
        this.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v22upload_maximum;
    }

    // Consumes every key event, so the back key does not close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        return true;
    }

    /**
     * Re-runs the deduplication on the current DeviceHolder list and updates the adapter and the
     * count label in place, without recreating the adapter.
     */
    public void refreshDevices() {

        List<ConnectableDevice> devices =  CastDeviceDialog.filterUniqueDevices(DeviceHolder.getInstance().deviceList);

        if (null != deviceAdapter && null != devices) {
            deviceAdapter.setDatas(devices);

        }
        if (null != devices) {
            tv_available_device.setText(StringCodec.getInstance().getString(1480) + " (" + devices.size() + ")");

        }

        deviceAdapter.notifyDataSetChanged();

    }

    @Override
    public void show() {

        // Showing a dialog over a finishing activity can fail with a window token error, so the
        // dialog stays hidden instead.
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();

        // The label update is posted to the view's queue, so the Wi-Fi text is set after this
        // method returns.
        updateWifiState();

        // The list is rebuilt on every show, so reopening picks up the latest DeviceHolder list.
        setupDeviceList(context);


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The width is 80% of the screen, divided before multiplying: a 1080 px screen gives 108 *
        // 8 = 864, and 1085 px also gives 864 because the division truncates.
        lp.width = (AppUtils.getScreenWidth(this.context) / 10) * 8;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);


        // Same external/internal split as the device-click report, but without device fields.
        if (AppConfigHolder.getInstance().isFromExternal()) {

            EventReporter.reportShare(2, AppConfigHolder.getInstance().getCastChannel(), AppConfigHolder.getInstance().sourceId, AppConfigHolder.getInstance().sourceName, AppConfigHolder.getInstance().sourceType, AppConfigHolder.getInstance().sourceUrl);

        } else {

            EventReporter.reportShare(2, AppConfigHolder.getInstance().getCastChannel(), "", "", "", "");

        }
    }

    private void updateWifiState() {
        tv_wifi_name.post(new Runnable() {
            @Override
            public void run() {


                if (!wifiConnected) {

                    tv_wifi_name.setText(StringCodec.getInstance().getString(1508));
                    tv_wifi_name.setTextColor(ResourceUtils.getColor(R.color.aaz));
                    iv_wifi_state.setImageResource(R.drawable.v12cruise_player);
                } else {

                    tv_wifi_name.setText(StringCodec.getInstance().getString(1491));
                    tv_wifi_name.setTextColor(ResourceUtils.getColor(R.color.aaz));
                    iv_wifi_state.setImageResource(R.drawable.m2publish_center);
                }
            }
        });

    }
}
