package com.zalvodor.zalvodor.ui.audio.list.folder;

import androidx.fragment.app.Fragment;

/** An audio tab that the audio screen's pager does not show (it has one page title); it loads nothing. */
public class GenreFragment extends Fragment {
    public void firstLoad() {
    }
}
