/*
 * Main screen with bottom navigation over a view pager of up to three pages. The application mode
 * decides the page list: mode 0 adds the home page and keeps its menu item, while any other mode
 * removes the home menu item and starts with the library page. Menu taps pick a page index for the
 * current mode, and page changes check the menu item at the same position, so the two stay in
 * step. An MD5 hex helper sits beside this setup.
 */
package com.veldalix.joyofo.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.ui.adapter.HomeVPAdapter;
import com.veldalix.joyofo.ui.fragment.MeFragment;
import com.veldalix.joyofo.ui.fragment.NewHomeFragment;
import com.veldalix.joyofo.ui.fragment.QuKuFragment;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.base.BasePresenter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity {
    @BindView(R.id.bottom_nv)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.vp)
    public ViewPager vp;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Has no reads or writes in this class.
     */
    public boolean homeEnabled;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off fitsSystemWindows on the root view, so the content can draw under the status
        // bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        if (JYFApplication.mode == 0) {
            fragments.add(new NewHomeFragment());
        }else{
            // Removing the menu item keeps menu positions equal to page positions once the home
            // page is missing.
            bottomNavigationView.getMenu().removeItem(R.id.home);
        }
        fragments.add(new QuKuFragment());
        // 个人中心
        fragments.add(new MeFragment());

        HomeVPAdapter adapter = new HomeVPAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // A limit of 3 keeps every page alive, since the list never holds more than three.
        vp.setOffscreenPageLimit(3);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        // With mode 0 the pages are home 0, library 1 and profile 2; with mode 1
                        // they are library 0 and profile 1.
                        vp.setCurrentItem(0);
                        break;
                    case R.id.me:
                        if(JYFApplication.mode == 1){
                            vp.setCurrentItem(1);
                        }else{
                            vp.setCurrentItem(2);
                        }
                        break;
                    case R.id.qk:
                        if(JYFApplication.mode == 1){
                            vp.setCurrentItem(0);
                        }else{
                            vp.setCurrentItem(1);
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the menu order matching the fragment order, so position 1 checks the
                // second remaining menu item.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A null tint list draws the menu icons in their own colors instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);

    }


    public String md5(String in) throws NoSuchAlgorithmException {
        MessageDigest digest;
        digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // charset.
        digest.update(in.getBytes());
        byte[] bytes = digest.digest();
        int len = bytes.length;
        // Two hex characters per byte, so a 16-byte MD5 digest fills exactly 32 characters.
        StringBuilder buf = new StringBuilder(len << 1);

        for (int i = 0; i < len; i++) {
            // Masking with 0xff stops sign extension, so the byte -1 prints as "ff" rather than a
            // negative value.
            buf.append(String.format("%02x", bytes[i] & 0xff));
        }
        return buf.toString();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
