/*
 * Lists every audio entry that MediaStore returns, sorted by title, and hands a tapped entry to
 * the registered Listener. onCreateView fills items synchronously, shows their count and attaches
 * AudioAdapter, which reads the same list. The listener is read at tap time, so it may be set
 * before or after the view exists.
 */
package com.zalvodor.zalvodor.ui.audio.list.pictures;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodor.zalvodor.R;

import java.util.ArrayList;

import media.model.MediaItem;

/** The phone's audio, from MediaStore; a tap hands the item to the listener. */
public class AudioFragment extends Fragment {
    /**
     * Base Uri for album art; appending an album id gives that album's art Uri.
     */
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");
    private final ArrayList<MediaItem> items = new ArrayList<>();
    private Listener listener;

    public interface Listener {
        void onListener(MediaItem post);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.q14control_quaver, container, false);
        view.findViewById(R.id.dAvB).setVisibility(View.GONE);
        // Loading must come before the count is shown, or on first creation the count would read
        // 0.
        loadAudio();
        ((TextView) view.findViewById(R.id.dbIP)).setText(String.valueOf(items.size()));
        RecyclerView list = view.findViewById(R.id.dclE);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new AudioAdapter());
        return view;
    }

    private void loadAudio() {
        // Clearing first keeps a recreated view from listing each track twice.
        items.clear();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM_ID};
        // The query can return null, which the loop test handles; try-with-resources closes the
        // cursor only when it is non-null.
        try (Cursor c = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Audio.Media.TITLE)) {
            while (c != null && c.moveToNext()) {
                String url = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getLong(0)).toString();
                items.add(new MediaItem(c.getString(1), c.getString(2), url, ContentUris.withAppendedId(ALBUM_ART, c.getLong(3))));
            }
        }
    }

    private class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the child
            // views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.i13queue_timestamp, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaItem item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.dANf)).setText(item.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.dBIG)).setText(item.getFilePath());
            // The item is captured at bind time, and with no listener set a tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onListener(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
