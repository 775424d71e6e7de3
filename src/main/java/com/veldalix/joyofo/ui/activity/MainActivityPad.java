/*
 * Builds a two- or three-page tab screen in which a ViewPager and a bottom navigation bar keep
 * each other in step. initLayout must run first, because it inflates the layout and binds vp and
 * bottomNavigationView, which initData then uses. initData reads JYFApplication.mode: mode 0 adds
 * a home page, and any other mode removes the home menu item instead. A menu tap sets the current
 * page, and a page change checks the menu item at the same index. md5 is a standalone helper that
 * nothing else in the class calls.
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

public class MainActivityPad extends BaseMvpActivity {
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.bottom_nv)
    public BottomNavigationView bottomNavigationView;
    public List<Fragment> fragments = new ArrayList<>();
    public boolean tabletMode;

    @Override
    public void initLayout() {
        // The layout has to be inflated before ButterKnife.bind, which looks up R.id.vp and
        // R.id.bottom_nv in it.
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);

        // Mode 0 gives pages home, QuKu and Me, at indices 0 to 2. Other modes skip the home
        // fragment and remove its menu item, so the menu and the page list stay the same length.
        if (JYFApplication.mode == 0) {
            fragments.add(new NewHomeFragment());
        } else {
            bottomNavigationView.getMenu().removeItem(R.id.home);
        }

        fragments.add(new QuKuFragment());
        fragments.add(new MeFragment());
        HomeVPAdapter homeVPAdapter = new HomeVPAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(homeVPAdapter);
        // The offscreen limit equals the page count, so the ViewPager keeps every page alive and
        // switching tabs never recreates a fragment.
        vp.setOffscreenPageLimit(fragments.size());

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // In mode 1 there is no home page, so each later tab moves down one index. For
                // example, tapping Me opens page 1 in mode 1 and page 2 in mode 0.
                switch (item.getItemId()) {
                    case R.id.home:
                        vp.setCurrentItem(0);
                        return true;
                    case R.id.qk:
                        if (JYFApplication.mode == 1) {
                            vp.setCurrentItem(0);
                        } else {
                            vp.setCurrentItem(1);
                        }
                        return true;
                    case R.id.me:
                        if (JYFApplication.mode == 1) {
                            vp.setCurrentItem(1);
                        } else {
                            vp.setCurrentItem(2);
                        }
                        return true;
                }

                return false;
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position is used directly as the menu index. This works only because
                // the home item is removed exactly when the home fragment is left out.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Passing null stops the navigation bar from tinting the icons, so they keep their own
        // drawable colors.
        bottomNavigationView.setItemIconTintList(null);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    /**
     * Returns the MD5 digest of source as 32 lowercase hex characters, two per digest byte. The
     * string is encoded with the platform default charset.
     */
    public String md5(String source) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5"); // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
        md5.update(source.getBytes());
        byte[] bytes = md5.digest();                       // 计算后获得字节数组
        StringBuilder builder = new StringBuilder();
        // 把数组每一字节换成16进制连成md5字符串
        for (byte b : bytes) {
            // Masking with 0xff turns the signed byte into 0–255. A byte of -1 therefore formats
            // as "ff" and not as a sign-extended value.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
