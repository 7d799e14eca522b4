/*
 * Inflates the player's artwork page and has no logic of its own; attachToRoot is false because
 * the framework adds the fragment's view to the container.
 */
package com.music.downloader.mp3.player.ui.fragment.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.BaseFragment;

/**
 * Page 0 of the player: the artwork.
 */
public class FragmentPlayer extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }
}
