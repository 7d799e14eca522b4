package com.music.downloader.mp3.player.base;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

public class BaseFragment extends Fragment {
    public PreferenceUtils preferenceUtils;

    public void hideKeyboard(EditText editText) {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void setRingtone(Song ringtone) {
    }

    public void setRingoneFunction(Song ringtone) {
    }
}
