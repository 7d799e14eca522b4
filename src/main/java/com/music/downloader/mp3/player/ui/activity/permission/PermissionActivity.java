/*
 * Opens MainActivity straight away when storage-write and phone-state access are both granted.
 * Otherwise it shows one pager page for each missing grant. onCreate sets the layout and calls
 * init, which binds the views before checkPermission builds the pages. The pager only changes from
 * code: swiping is off and the tab strip is set not clickable. After its grant succeeds, a page's
 * fragment calls nextPage, which moves the pager and re-tests both grants.
 */
package com.music.downloader.mp3.player.ui.activity.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.PagerAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.ui.activity.main.MainActivity;
import com.music.downloader.mp3.player.ui.activity.permission.child.FragmentPermission1;
import com.music.downloader.mp3.player.ui.activity.permission.child.FragmentPermission2;
import com.music.downloader.mp3.player.ui.activity.permission.child.FragmentPermission3;
import com.music.downloader.mp3.player.widget.SwipeViewPager;

public class PermissionActivity extends BaseActivity  implements FragmentPermission1.OnFragmentInteractionListener,
        FragmentPermission2.OnFragmentInteractionListener,
        FragmentPermission3.OnFragmentInteractionListener {
    public PagerAdapter adapter;
    public SwipeViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusbarColor("#24beff");
        setContentView(R.layout.activity_permission);
        init();
    }

    /**
     * ButterKnife.bind must come first, because it fills tabLayout and viewPager, which stay null
     * until then.
     */
    public void init() {
        ButterKnife.bind(this);
        tabLayout.setClickable(false);
        tabLayout.setSelected(false);
        checkPermission();
    }

    public void checkPermission() {
        // Each call builds a fresh adapter, which receives only the pages whose permission is
        // still denied.
        adapter = new PagerAdapter(getSupportFragmentManager());
        final int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int permission2 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);

        // The app moves on, with the "show_ads" extra set,
        // only when both storage and phone-state access are granted.
        if (permission!=PackageManager.PERMISSION_DENIED && permission2 !=PackageManager.PERMISSION_DENIED){
            // The method goes on after finish(), so the pager below is still set up. When both
            // grants hold, neither page is added to it.
            startActivity(new Intent(this, MainActivity.class).putExtra("show_ads", true));
            overridePendingTransition(R.anim.open_translate, R.anim.close_translate);
            finish();

        }
        // Pages follow the order of the checks: storage first, then phone state. For example, with
        // storage denied and phone state granted, only FragmentPermission1 is added and the count
        // is 1.
        if (permission == PackageManager.PERMISSION_DENIED){
            adapter.addFragment(new FragmentPermission1(), "");
        }
        if (permission2 == PackageManager.PERMISSION_DENIED){
            adapter.addFragment(new FragmentPermission2(), "");
        }
        viewPager.setAdapter(adapter);
        // The limit is one less than the page count. Two pages give a limit of 1, so both
        // fragments stay created while the user moves between them.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setSwipeEnable(false);

    }

    /**
     * Runs only the grant test from checkPermission. When both grants hold, it opens MainActivity
     * with the show_ads extra; otherwise the screen stays as it is.
     */
    public void checkFinishPermission() {
        adapter = new PagerAdapter(getSupportFragmentManager());
        final int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int permission2 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);

        if (permission!=PackageManager.PERMISSION_DENIED && permission2 !=PackageManager.PERMISSION_DENIED){
            startActivity(new Intent(this, MainActivity.class).putExtra("show_ads", true));
            overridePendingTransition(R.anim.open_translate, R.anim.close_translate);
            finish();

        }

    }



    /**
     * Moves to page index current, then re-tests both grants. For example, after storage is
     * granted on the first of two pages, nextPage(1) shows the phone-state page, and the screen
     * closes only if phone state is already granted.
     */
    public void nextPage(int current){
        viewPager.setCurrentItem(current);
        checkFinishPermission();

    }
}
