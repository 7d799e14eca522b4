/*
 * Base for fragments. It gets the PreferenceUtils instance on attach, registers with EventBus
 * while started only when a subclass declares an @Subscribe method, using BaseActivity's check,
 * and forwards ringtone requests to the host activity. The host must be a BaseActivity, because
 * getBaseActivity casts to it.
 */
package com.music.downloader.mp3.player.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {
    public PreferenceUtils preferenceUtils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, so it is ready before a subclass's onCreate and onCreateView.
        preferenceUtils = PreferenceUtils.getInstance(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only classes between the runtime class and BaseFragment are checked.
        if (BaseActivity.hasSubscriber(this, BaseFragment.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the field must still be attached to a window for
        // the keyboard to hide.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void setRingtone(Song ringtone) {
        // Goes straight to the activity's setter, which does not put the song in
        // BaseActivity.ringtone, so a missing right only shows the error toast.
        setRingoneFunction(ringtone);
    }

    public void setRingoneFunction(Song ringtone) {
        getBaseActivity().setRingoneFunction(ringtone);
    }
}
