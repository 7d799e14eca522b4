package com.music.downloader.mp3.player.ui.fragment.player;

import com.music.downloader.mp3.player.base.BaseFragment;

public class FragmentPlayer extends BaseFragment {
}
