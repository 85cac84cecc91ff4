/*
 * Shows ConnectSDK devices in a RecyclerView, one row per device with its friendly name, service
 * id and an icon for that service. Callers fill the list through setDatas and register a click
 * callback through setItemClickListener. onCreateViewHolder inflates each row into a
 * DeviceViewHolder, and onBindViewHolder copies the device at that position into it.
 */
package com.zalvodor.zalvodor.piunr.isiz;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodor.zalvodor.R;
import com.zalvodor.zalvodor.ui.widget.image.IconImageView;
import com.connectsdk.device.ConnectableDevice;

import app.stats.StatusHelper;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    public Activity context;
    /**
     * Backing list read by getItemCount and bindDevice; setDatas refills this same object rather
     * than replacing it.
     */
    public List<ConnectableDevice> datas = new ArrayList<>();
    public LayoutInflater inflater;

    public DeviceListAdapter(Activity context)
    {
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Keeps the default view type, which is the same for every position, so each row is
        // created as a DeviceViewHolder and passes the instanceof check in onBindViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if(holder instanceof DeviceViewHolder){
            bindDevice((DeviceViewHolder)holder,position);
        }
    }


    private void bindDevice(DeviceViewHolder holder, int position) {
        ConnectableDevice dev = datas.get(position);
        holder.nameText.setText(dev.getFriendlyName());

        holder.idText.setText(dev.getServiceId());
        // Rows are recycled, so visibility is set on both branches; a null or empty id hides the
        // line instead of leaving a blank gap.
        if(TextUtils.isEmpty(dev.getServiceId())){
            holder.idText.setVisibility(View.GONE);
        } else {
            holder.idText.setVisibility(View.VISIBLE);
        }

        String serviceId = dev.getServiceId();

        // No service id or no image for it shows no icon, not the one of the row's previous device.
        holder.iconView.setImageDrawable(null);
        if (!TextUtils.isEmpty(serviceId)) {
            int imgRes = StatusHelper.getImageResource(serviceId);
            // A resource id of 0 means no image.
            if(imgRes!=0){
                holder.iconView.setImageResource(imgRes);
            }
        }
        // A new listener on each bind captures this row's device, so a recycled row reports the
        // device it now shows. The listener field is read at click time, so a callback set after
        // binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onDeviceClick(dev);
                }
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Created once, on the first row, from the activity given to the constructor.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.n15billows_cosmetics,viewGroup,false);
        return new DeviceViewHolder(view);
    }


    public class DeviceViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText;
        public TextView idText;
        public IconImageView iconView;


        public DeviceViewHolder(@NonNull View itemView)
        {
            super(itemView);

            nameText = itemView.findViewById(R.id.dbbe);
            idText = itemView.findViewById(R.id.dAUI);
            iconView = itemView.findViewById(R.id.dbWn);

        }
    }

    /**
     * Clears and copies in place and sends no change notification itself. A null argument throws
     * from addAll after the clear, leaving the list empty.
     */
    public void setDatas(List<ConnectableDevice> devices) {
        datas.clear();
        datas.addAll(devices);

    }



    public OnDeviceClickListener listener;

    public void setItemClickListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }
    public interface OnDeviceClickListener{
        public void onDeviceClick(ConnectableDevice device);
    }
}
