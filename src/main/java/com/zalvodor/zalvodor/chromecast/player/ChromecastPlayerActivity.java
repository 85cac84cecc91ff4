package com.zalvodor.zalvodor.chromecast.player;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/** The full-screen controller of the media playing on a Chromecast. */
public class ChromecastPlayerActivity extends ExpandedControllerActivity {
}
