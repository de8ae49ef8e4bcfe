/*
 * Robolectric tests of app start. One test follows the splash to MainActivity and checks that each
 * bottom tab shows its title and fragment, including after the activity is recreated. The other
 * checks that the splash view model first writes fixed protocol ids and then replaces them with
 * the ids fetched from the local API server.
 */
package com.selsaria.lyzwz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.files.FilesFragment;
import com.selsaria.lyzwz.home.HomeFragment;
import com.selsaria.lyzwz.main.MainActivity;
import com.selsaria.lyzwz.my.MyFragment;
import com.selsaria.lyzwz.splash.SplashActivity;
import com.selsaria.lyzwz.splash.SplashVM;
import com.selsaria.lyzwz.tools.ToolsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void servers() throws Exception {
        // The servers are started once for the class, before any view model that calls them.
        Stubs.start();
    }

    @Test
    public void launcherOpensMainWhoseTabsSwitchFragmentAndTitle() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs up to one second of the splash's delayed work so that the next activity is started
        // and recorded.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // The tab layout's first child holds one view per tab, in tab order.
        ViewGroup tabs = (ViewGroup) ((CommonTabLayout) main.findViewById(R.id.ctlMain)).getChildAt(0);
        TextView title = main.findViewById(R.id.tvTitle);
        String[] titles = {"首页", "文件库", "工具", "我的"};
        Class<?>[] fragments = {HomeFragment.class, FilesFragment.class, ToolsFragment.class, MyFragment.class};
        // Tabs are clicked from last to first, so the first tab is checked after being left and
        // entered again, not only in its initial state.
        for (int i = titles.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(titles[i], title.getText().toString());
            Fragment shown = null;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only the app's own fragments count, which skips any a library adds; if several
                // are visible, the last one found is used.
                if (!fragment.isHidden() && fragment.getClass().getName().startsWith("com.selsaria")) {
                    shown = fragment;
                }
            }
            assertEquals(fragments[i], shown.getClass());
        }

        // Recreated (a rotation, or the process killed), the restored tabs are taken up once each.
        main = controller.recreate().get();
        // After recreation there must be exactly four own fragments, each restored once and not
        // added again. Home, the last tab clicked, must be the only one visible.
        int own = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getName().startsWith("com.selsaria")) {
                own++;
                assertEquals(fragment instanceof HomeFragment, !fragment.isHidden());
            }
        }
        assertEquals(4, own);
    }

    @Test
    public void splashSeedsProtocolIdsThenTakesTheServersByTitle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The view model writes to the preferences file named by Cons.USER_INFO, the same one read
        // here.
        SharedPreferences sp = app.getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE);
        // Constructing the view model is enough to start its work; the instance is not kept.
        new SplashVM((android.app.Application) app);
        // The fixed seed values are present right after construction, before any answer from the
        // server arrives.
        assertEquals("5c6475ab42cb44419d6a2777ba8f7069", sp.getString("agreement", ""));
        assertEquals("2eeb54d5dc9449efbd05b7ba9a51b6b7", sp.getString("privacy", ""));
        assertEquals("e5123111fc00420f9c5a7b93fac2304f", sp.getString("logoutNotice", ""));
        // Waits until the server's answer replaces the agreement id; the other two are checked
        // only after that, so they must already be written by then.
        Stubs.idleUntil(() -> "agreement-2".equals(sp.getString("agreement", "")));
        assertEquals("privacy-2", sp.getString("privacy", ""));
        assertEquals("logout-notice-2", sp.getString("logoutNotice", ""));
    }
}
