/*
 * Runs the account screens end to end under Robolectric, against servers that Stubs starts once
 * per class. It covers login by phone code and by a simulated WeChat auth answer, the protocol web
 * page, and the My tab for logged-out and logged-in users. It also covers the settings screen and
 * the VIP purchase screen. Static helpers open activities fully set up, click views and drain the
 * main looper, read or await toasts, and find views by exact text; the tests are built from them.
 * The logged-in user lives as JSON in the shared preferences under Cons.USER_INFO, which the tests
 * read through sp() and user().
 */
package com.selsaria.lyzwz.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.Stubs;
import com.selsaria.lyzwz.about_us.AboutUsActivity;
import com.selsaria.lyzwz.advise.AdviseActivity;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.customer_service.CustomerServiceActivity;
import com.selsaria.lyzwz.login.LoginActivity;
import com.selsaria.lyzwz.main.MainActivity;
import com.selsaria.lyzwz.my.MyFragment;
import com.selsaria.lyzwz.setting.SettingActivity;
import com.selsaria.lyzwz.vip.VipActivity;
import com.selsaria.lyzwz.webview.WebViewActivity;
import com.selsaria.lyzwz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** The view models' factory is a static singleton holding the first test's application. */
    @Before
    public void forgetOldApplication() throws Exception {
        // Reflection reaches the private static field; setting it to null makes the next
        // ViewModelProvider lookup build a factory for this test's application instead of reusing
        // the old one.
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static SharedPreferences sp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Cons.USER_INFO, 0);
    }

    static JSONObject user() throws Exception {
        // After logout the stored value is the empty string, and with nothing stored the default
        // is also empty, so this parse throws a JSONException unless a user is logged in.
        return new JSONObject(sp().getString(Cons.USER_INFO, ""));
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // The intent must name exactly the class about to be built, so a click that started a
        // different screen fails here rather than being opened as c.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static View click(View v) {
        v.performClick();
        // performClick runs the listener at once; idling the main looper then runs whatever it
        // posted, so the UI is settled on return, though background network work still needs
        // Stubs.idleUntil.
        ShadowLooper.idleMainLooper();
        return v;
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String toast() {
        // String.valueOf turns "no toast yet" (null) into the text "null", so equals and
        // startsWith never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void toast(String s) throws InterruptedException {
        // Used for replies that come back from the stub servers, which arrive after the click
        // returns.
        Stubs.idleUntil(() -> toast().startsWith(s));
    }

    static void confirm() {
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity and the next call sees the following one.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The view showing exactly s under v, or null. */
    static View find(View v, String s) {
        // Depth-first in child order, returning the first TextView whose whole text equals s; a
        // partial match does not count.
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    /** The login job: phone, the code the server sends, agreement, login; the screen closes. */
    static LoginActivity login(String phone) throws Exception {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.etPhone, phone);
        click(a, R.id.tvGetCode);
        toast("验证码已发送：");
        // The code arrives inside the toast after its seven-character prefix "验证码已发送：", so
        // substring(7) leaves just the code.
        type(a, R.id.etCode, toast().substring(7));
        ((CheckBox) a.findViewById(R.id.cbXy)).setChecked(true);
        click(a, R.id.tvLogin);
        // Waiting for the screen to finish proves the server accepted the login, not merely that
        // the click ran.
        Stubs.idleUntil(a::isFinishing);
        return a;
    }

    @Test
    public void loginRefusesInOrderThenCountsDown() throws Exception {
        // The refusals come in the order the screen checks them: agreement for WeChat, then empty
        // phone, then a bad phone on get-code, then missing code, then agreement, then login
        // before any code was requested.
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.ivWx);
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
        click(a, R.id.tvLogin);
        assertEquals("请输入手机号", toast());
        // Ten digits, one short of the eleven in 13800000002, so get-code is refused and its label
        // stays unchanged.
        type(a, R.id.etPhone, "1380000000");
        click(a, R.id.tvGetCode);
        assertEquals("请输入手机号", toast());
        assertEquals("获取验证码", text(a, R.id.tvGetCode));
        type(a, R.id.etPhone, "13800000002");
        click(a, R.id.tvLogin);
        assertEquals("请填写验证码", toast());
        type(a, R.id.etCode, "123456");
        click(a, R.id.tvLogin);
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
        ((CheckBox) a.findViewById(R.id.cbXy)).setChecked(true);
        click(a, R.id.tvLogin);
        toast("请先获取验证码");
        click(a, R.id.tvGetCode);
        toast("验证码已发送：");
        // The countdown worked through: 59s right after sending, 29s after 30 more seconds, and
        // after 31 further seconds (61 in all) the label is back.
        assertEquals("59s", text(a, R.id.tvGetCode));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("29s", text(a, R.id.tvGetCode));
        // A tap while counting down must show no toast, so the shown count is compared before and
        // after.
        int shown = ShadowToast.shownToastCount();
        click(a, R.id.tvGetCode);
        assertEquals(shown, ShadowToast.shownToastCount());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(a, R.id.tvGetCode));
    }

    @Test
    public void wechatAnswerBroadcastLogsIn() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        ((CheckBox) a.findViewById(R.id.cbXy)).setChecked(true);
        click(a, R.id.ivWx);
        // Builds the auth answer WeChat would return and serialises it into the bundle that the
        // entry activity reads.
        SendAuth.Resp r = new SendAuth.Resp();
        r.code = "wx-auth-1";
        Bundle b = new Bundle();
        r.toBundle(b);
        String c = "weixin://sendresp?appid=" + Cons.WXAppid, wx = "com.tencent.mm";
        // The extras mimic the SDK message that carries that answer: command type 1, content URI
        // with the app id, SDK version and sender package, plus a checksum over the content,
        // version and package.
        Intent i = new Intent(a, WXEntryActivity.class).putExtras(b).putExtra("_wxapi_command_type", 1)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", c)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(c, 1, wx));
        // Only create() runs, and that is enough for the login screen to finish once the code has
        // been exchanged with the server.
        Robolectric.buildActivity(WXEntryActivity.class, i).create();
        Stubs.idleUntil(a::isFinishing);
        assertEquals("登录成功", toast());
        assertTrue(user().getString("account").startsWith("wx_"));
    }

    @Test
    public void protocolLinkLoadsTheServersPage() throws Exception {
        // The preference is written before the screen opens; the test then fetches the loaded URL
        // itself and checks the page heading, which shows the WebView was pointed at the server's
        // page.
        sp().edit().putString("privacy", "privacy-2").apply();
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.tvYs);
        WebViewActivity w = open(WebViewActivity.class, next(a));
        assertEquals("隐私政策", text(w, R.id.tvTitle));
        URL url = new URL(shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h2>隐私政策</h2>"));
    }

    static View myTab() {
        MainActivity m = open(MainActivity.class);
        // The tab layout's first child holds the tab views, and child 3 is the fourth tab. The
        // loop then returns the attached MyFragment's view, or null if none is attached.
        click(((ViewGroup) ((CommonTabLayout) m.findViewById(R.id.ctlMain)).getChildAt(0)).getChildAt(3));
        for (Object f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return ((MyFragment) f).getView();
        }
        return null;
    }

    @Test
    public void myTabLoggedOutSendsToLoginLoggedInShowsUserAndEntries() throws Exception {
        View my = myTab();
        Activity m = (Activity) my.getContext();
        // Logged out, both the login prompt and the open-VIP button lead to LoginActivity.
        click(find(my, "请登录/注册"));
        assertEquals(LoginActivity.class.getName(), next(m).getComponent().getClassName());
        click(find(my, "立即开通"));
        assertEquals(LoginActivity.class.getName(), next(m).getComponent().getClassName());

        login("13800000003");
        View in = myTab();
        m = (Activity) in.getContext();
        // A fresh MainActivity is needed after login; the nickname loads asynchronously and ends
        // with the phone's last four digits, 0003.
        Stubs.idleUntil(() -> find(in, "用户0003") != null);
        assertTrue(find(in, "普通用户") != null);
        click(find(in, "立即开通"));
        assertEquals(VipActivity.class.getName(), next(m).getComponent().getClassName());
        RecyclerView list = in.findViewById(R.id.rvItem);
        // The list entries in order are share (a chooser intent), advice, customer service, about,
        // and settings.
        click(list.getChildAt(0));
        Intent share = next(m);
        // The intent itself is the failure message, so an unexpected action is shown in full.
        assertEquals(String.valueOf(share), Intent.ACTION_CHOOSER, share.getAction());
        click(list.getChildAt(1));
        AdviseActivity advise = open(AdviseActivity.class, next(m));
        type(advise, R.id.etContent, "希望支持更多语言");
        click(advise, R.id.btnSubmit);
        toast("提交成功");
        click(list.getChildAt(2));
        CustomerServiceActivity service = open(CustomerServiceActivity.class, next(m));
        assertTrue(find(service.findViewById(R.id.rvItem), "客服QQ：800000000") != null);
        click(list.getChildAt(3));
        assertEquals("当前版本 V1.0.0", text(open(AboutUsActivity.class, next(m)), R.id.tvVersion));
        click(list.getChildAt(4));
        open(SettingActivity.class, next(m));
    }

    @Test
    public void settingsClearsCacheThenLogsOutThenCancels() throws Exception {
        login("13800000004");
        // 4096 bytes in the cache dir make the shown cache size non-zero, so the later 0K proves
        // the clear worked.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (FileOutputStream o = new FileOutputStream(junk)) {
            o.write(new byte[4096]);
        }
        SettingActivity s = open(SettingActivity.class);
        assertEquals("V1.0.0", text(s, R.id.tvVersion));
        assertEquals("用户0004", text(s, R.id.tvNickName));
        assertNotEquals("0K", text(s, R.id.tvCache));
        click(s, R.id.llCache);
        confirm();
        assertEquals("0K", text(s, R.id.tvCache));
        click(s, R.id.btnLogout);
        confirm();
        toast("退出成功");
        assertTrue(s.isFinishing());
        // The default is null, so "" proves the key was overwritten with an empty string rather
        // than removed.
        assertEquals("", sp().getString(Cons.USER_INFO, null));
        // Logging in again gives the account-cancellation path a user; it empties the stored user
        // the same way logout does.
        login("13800000004");
        s = open(SettingActivity.class);
        click(s, R.id.tvCancelled);
        confirm();
        toast("注销成功");
        assertTrue(s.isFinishing());
        assertEquals("", sp().getString(Cons.USER_INFO, null));
    }

    @Test
    public void vipListsGoodsAndWechatOrderAnswersUnpaid() throws Exception {
        login("13800000005");
        VipActivity v = open(VipActivity.class);
        RecyclerView goods = v.findViewById(R.id.rvGoods);
        // The goods and the user name load separately, so the test waits until both are shown
        // before clicking.
        Stubs.idleUntil(() -> find(goods, "季度会员") != null && "用户0005".equals(text(v, R.id.tvUserName)));
        click(goods.getChildAt(1));
        assertTrue(goods.getChildAt(1).isSelected());
        // These values are written after the screen opened, yet the links carry them, so they are
        // read at click time.
        sp().edit().putString("agreement", "agreement-5").putString("privacy", "privacy-5").apply();
        for (String[] link : new String[][]{{"《用户协议》", "agreement-5", "用户协议"}, {"《隐私政策》", "privacy-5", "隐私政策"}}) {
            click(find(v.getWindow().getDecorView(), link[0]));
            Intent i = next(v);
            assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(link[1], i.getStringExtra("id"));
            assertEquals(link[2], i.getStringExtra("title"));
        }
        click(v, R.id.llWx);
        click(v, R.id.btnPay);
        // No WeChat is installed under Robolectric, so the pay attempt ends in the not-installed
        // toast.
        toast("未安装微信");
    }

    @Test
    public void loggedOutRefusalsUntickedBoxAndAlipayUnpaid() throws Exception {
        SettingActivity s = open(SettingActivity.class);
        for (int id : new int[]{R.id.btnLogout, R.id.tvCancelled}) {
            // Resetting toasts before each click makes the assertion read this click's reply and
            // not the previous one.
            ShadowToast.reset();
            click(s, id);
            assertEquals("您还未登录，请先登录", toast());
        }
        ShadowToast.reset();
        click(open(VipActivity.class), R.id.btnPay);
        assertEquals("您还未登录，请先登录", toast());
        login("13800000006");
        VipActivity v = open(VipActivity.class);
        Stubs.idleUntil(() -> ((RecyclerView) v.findViewById(R.id.rvGoods)).getChildCount() > 0);
        // The agreement box starts ticked, so this click unticks it and the next click re-ticks
        // it.
        click(v, R.id.cbXy);
        click(v, R.id.btnPay);
        assertEquals("请先阅读并同意用户协议及隐私政策", toast());
        click(v, R.id.cbXy);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // else PayTask refuses a "repeat" at once
        click(v, R.id.btnPay);
        toast("支付失败");
    }
}
