// Stand-in for the YouTube player fragment (served by no registry): initialize reports success
// with a player that shows the id it is given as text, or failure when the key is empty.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private String videoId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(videoId);
        return view;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String id) {
                show(id);
            }

            @Override
            public void loadVideo(String id) {
                show(id);
            }

            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }

            @Override
            public void release() {
                show("");
            }
        }, false);
    }

    private void show(String id) {
        videoId = id;
        if (getView() != null) {
            ((TextView) getView()).setText(id);
        }
    }
}
