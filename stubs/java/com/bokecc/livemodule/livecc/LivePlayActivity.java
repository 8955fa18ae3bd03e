// Stand-in for the CC live module's LivePlayActivity (com.bokecc.livemodule.livecc, live player screen), written from the app's calls.
package com.bokecc.livemodule.livecc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

/**
 * Plain player screen of the room DWLive last logged into: a dark area naming the room and the
 * viewer. No stream is played. Without a login it closes at once.
 */
public class LivePlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomInfo room = DWLive.getInstance().getRoomInfo();
        if (room == null) {
            finish();
            return;
        }
        Viewer viewer = DWLive.getInstance().getViewer();
        TextView player = new TextView(this);
        player.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        player.setTextColor(Color.WHITE);
        player.setGravity(Gravity.CENTER);
        player.setText("直播间 " + room.getId() + "\n观众 " + (viewer == null || viewer.getName() == null ? "" : viewer.getName()));
        setContentView(player);
    }
}
