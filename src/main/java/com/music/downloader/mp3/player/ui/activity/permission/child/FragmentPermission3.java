/*
 * Record-audio page of the permission screen. It inflates the shared layout but sets only the
 * text, so the picture stays whatever the layout provides. A tap reaches OnClick, which builds a
 * listener and asks TedPermission for RECORD_AUDIO. On a grant it starts MainActivity itself,
 * without the show_ads extra that PermissionActivity passes, and finishes the host; a denial does
 * nothing here. onAttach throws unless the host implements OnFragmentInteractionListener.
 */
package com.music.downloader.mp3.player.ui.activity.permission.child;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.BaseFragment;
import com.music.downloader.mp3.player.ui.activity.main.MainActivity;
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;

import java.util.List;

public class FragmentPermission3 extends BaseFragment {

    public ImageView imgBground;
    public TextView tv_content;
    public Button btnCheckPer;

    public PermissionListener permissionlistener;
    public PermissionActivity activity;
    public FragmentPermission3() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_permission, container, false);
        init(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    public void init(View view){
        ButterKnife.bind(this,view);
        tv_content.setText(getString(R.string.permission_record_content));
        // Set inside init because the grant callback calls finish on it, so it must be set before
        // the first tap. The cast throws if the host is another activity.
        activity = (PermissionActivity) getActivity();

    }

    public void OnClick(View view){
        checkPermission();
    }

    /**
     * Marker interface that the activity hosting this fragment must implement.
     */
    public interface OnFragmentInteractionListener {
    }

    public void checkPermission(){
        permissionlistener  = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Unlike the other two pages, this skips nextPage and the host's grant re-test, so
                // storage and phone state are not checked before MainActivity opens.
                startActivity(new Intent(getActivity(),MainActivity.class));
                activity.finish();

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }

        };
        check();
    }

    public void check(){
        // Asks only for RECORD_AUDIO, using permission_denied_message as the text TedPermission
        // shows after a refusal.
        TedPermission.with(getContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.permission_denied_message))
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .check();
    }
}
