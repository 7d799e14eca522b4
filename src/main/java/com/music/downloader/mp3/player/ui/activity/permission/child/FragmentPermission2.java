/*
 * Phone-state page of the permission screen. It is built like the storage page: the shared layout
 * gets the phone picture and text, and init keeps the host as a PermissionActivity. A tap reaches
 * OnClick, which builds a listener and asks TedPermission for READ_PHONE_STATE. On a grant the
 * host gets nextPage(2) and re-tests both grants; a denial does nothing here. onAttach throws
 * unless the host implements OnFragmentInteractionListener.
 */
package com.music.downloader.mp3.player.ui.activity.permission.child;

import android.Manifest;
import android.content.Context;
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
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;

import java.util.List;

public class FragmentPermission2 extends BaseFragment {

    public ImageView imgBground;
    public TextView tv_content;
    public Button btnCheckPer;

    public PermissionListener permissionlistener;
    public PermissionActivity activity;
    public FragmentPermission2() {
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
        imgBground.setImageResource(R.drawable.img_permission_phone);
        tv_content.setText(getString(R.string.permission_phone_content));
        // Set inside init, after binding, so the field is ready before the button can be tapped.
        // The cast throws if the host is another activity.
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
                // Hands index 2 to PermissionActivity.nextPage, whose grant re-test opens
                // MainActivity once storage and phone state are both granted.
                activity.nextPage(2);

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }

        };
        check();
    }

    public void check(){
        // Asks only for READ_PHONE_STATE. Storage is not requested here, so a grant moves on to
        // MainActivity only if storage was granted earlier.
        TedPermission.with(getContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.permission_denied_message))
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .check();
    }
}
