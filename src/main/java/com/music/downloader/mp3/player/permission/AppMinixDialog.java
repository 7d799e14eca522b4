/*
 * Shows a non-cancelable, full-screen dialog whose layout and views are found by resource name at
 * runtime, and passes clicks on its grant and later buttons to an optional listener. Views are
 * resolved in onCreate, which Dialog runs on the first show(), so the text setters work only after
 * that call. show() clears the window background before the dialog appears and stretches the
 * window to match its parent afterward.
 */
package com.music.downloader.mp3.player.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AppMinixDialog extends Dialog implements View.OnClickListener {

    private AppMinixDialogListener listener;
    private TextView mTextMessage;
    private Button mGrantButton;
    private int viewGrantId, viewLaterId;

    public AppMinixDialog(Context context) {
        super(context);
    }

    public AppMinixDialog setListener(AppMinixDialogListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // getIdentifier looks resources up by name and type in the app's own package, returning 0
        // when none exists.
        setContentView(getContext().getResources().getIdentifier("appmix_dialog", "layout", getContext().getPackageName()));
        viewGrantId = getContext().getResources().getIdentifier("grant_button", "id", getContext().getPackageName());
        viewLaterId = getContext().getResources().getIdentifier("later_button", "id", getContext().getPackageName());

        findViewById(viewGrantId).setOnClickListener(this);
        mGrantButton = findViewById(viewGrantId);
        mGrantButton.setOnClickListener(this);

        findViewById(viewLaterId).setOnClickListener(this);

        mTextMessage = findViewById(getContext().getResources().getIdentifier("text_message", "id", getContext().getPackageName()));

        // The back key and touches outside the dialog no longer close it.
        setCancelable(false);

    }


    public AppMinixDialog setTextMessage(String message) {
        mTextMessage.setText(message);
        return this;
    }

    public AppMinixDialog setGrantButtonMessage(String message){
        mGrantButton.setText(message);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Ids are matched against the ones resolved in onCreate; with no listener set, clicks do
        // nothing.
        if (v.getId() == viewGrantId) {
            if (listener != null)
                listener.onGrant(this);

        }else if (v.getId() == viewLaterId){
            if (listener != null)
                listener.onLater(this);
        }
    }

    @Override
    public void show() {
        try {
            // Failures here and below are only printed, so the dialog still shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (Exception e){
            e.printStackTrace();
        }
        super.show();
        try {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
