/*
 * Drives the account flows from the launcher screen under Robolectric against a local backend
 * server: the first-run guide, the splash, sign-in with a saved account, login, registration with
 * a verification code, password reset, the text pages and the session-expired overlay. Before each
 * test a new server is started and the static app state is cleared. Helpers launch the launcher
 * activity, type into fields, advance the main looper's clock, and wait for the next started
 * activity. The guide-seen flag and the saved account live in the "EldeRo" shared preferences,
 * which the tests write to choose the start-up path and read to check results.
 */
package com.EldeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.EldeRo.activity.DengLu_Activity;
import com.EldeRo.activity.Shouye_Activity;
import com.EldeRo.activity.Wenti_Activity;
import com.EldeRo.activity.XieYi_Activity;
import com.EldeRo.activity.XiuGai_Mima_Activity;
import com.EldeRo.activity.Zhuce_Activity;
import com.EldeRo.state.AppStore;
import com.example.eldeRo.R;
import com.prilevex.dialog.TuiChuDengLuView;
import com.prilevex.lib.L;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account jobs and the first run, from the launcher screen. */
public class AccountJobsTest extends AppTestBase {

    @Before
    public void freshStart() {
        // Replaces the server from the base class with one started for this test on port 18089.
        server.stop();
        server = BackendServer.start(18089);
        // The countdown counter and the signed-in models are static, so they are reset here to
        // keep values from leaking between tests.
        AppStore.num = 60;
        AppStore.model = null;
        AppStore.user_model = null;
    }

    @Test
    public void firstRunShowsThreeGuidePages() {
        // No guide-seen flag is written, so the launcher shows the pager and hides the login form.
        DengLu_Activity a = launch();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.DengLu_LL).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // The first two pages are compared with the two guide images by drawable constant state.
        assertSame(a, R.drawable.begin001, pager.getChildAt(0));
        assertSame(a, R.drawable.begin002, pager.getChildAt(1));
        // The last page holds the start-now button. idle(0) runs the pending main-looper tasks so
        // the button can be found.
        pager.setCurrentItem(2, false);
        idle(0);
        assertEquals("立即体验", ((TextView) pager.findViewById(R.id.LijiTiyang_textView)).getText().toString());
    }

    @Test
    public void startNowMarksGuideSeenThenSplashThenLoginForm() {
        DengLu_Activity a = launch();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        pager.setCurrentItem(2, false);
        idle(0);
        pager.findViewById(R.id.LijiTiyang_textView).performClick();
        // The click writes isQIDONG, so later launches skip the guide.
        assertTrue(prefs().getBoolean("isQIDONG", false));
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.qidong_image).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.DengLu_LL).getVisibility());
        // After 3000 ms of looper time, the splash is hidden and the login form is shown.
        idle(3000);
        assertEquals(View.GONE, a.findViewById(R.id.qidong_image).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.DengLu_LL).getVisibility());
    }

    @Test
    public void laterRunSignsInWithSavedAccountOrShowsLoginForm() throws Exception {
        DengLu_Activity form = loginForm();
        // With the guide already seen and no saved account, the splash is gone after 600 ms and no
        // other activity is started.
        assertEquals(View.GONE, form.findViewById(R.id.qidong_image).getVisibility());
        assertNull(shadowOf(form).peekNextStartedActivity());
        // With saved credentials, the next launch keeps the splash up and signs in automatically
        // as user ID 1.
        prefs().edit().putString("username", "13800000000").putString("password", "123456").commit();
        DengLu_Activity a = launch();
        assertEquals(View.VISIBLE, a.findViewById(R.id.qidong_image).getVisibility());
        waitStarted(a, Shouye_Activity.class);
        assertEquals("1", AppStore.model.ID);
        assertTrue(a.isFinishing());
        // A wrong saved password makes the automatic sign-in fail with a toast and fall back to
        // the login form.
        prefs().edit().putString("password", "654321").commit();
        DengLu_Activity refused = launch();
        waitForToast("登录失败！");
        assertEquals(View.GONE, refused.findViewById(R.id.qidong_image).getVisibility());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.DengLu_LL).getVisibility());
    }

    @Test
    public void loginOpensHomeAndSavesAccount() throws Exception {
        DengLu_Activity a = loginForm();
        type(a, R.id.denglu_zhanghao_ET, "13800000000");
        type(a, R.id.denglu_mima_ET, "123456");
        a.findViewById(R.id.denglu_queding_TV).performClick();
        waitStarted(a, Shouye_Activity.class);
        // showedToast searches every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("登录成功！"));
        assertTrue(a.isFinishing());
        // A successful login saves the typed account for the next launch.
        assertEquals("13800000000", prefs().getString("username", null));
        assertEquals("123456", prefs().getString("password", null));
        assertNotNull(next(a).findViewById(R.id.frameLayout));
    }

    @Test
    public void loginRejectsEmptyFieldAndWrongPassword() throws Exception {
        DengLu_Activity a = loginForm();
        type(a, R.id.denglu_zhanghao_ET, "13800000000");
        // Only the account is filled in, so the empty password triggers the empty-field toast.
        a.findViewById(R.id.denglu_queding_TV).performClick();
        assertEquals("账号或密码不能为空!", ShadowToast.getTextOfLatestToast());
        // A single space also counts as empty.
        type(a, R.id.denglu_zhanghao_ET, " ");
        type(a, R.id.denglu_mima_ET, "123456");
        a.findViewById(R.id.denglu_queding_TV).performClick();
        assertEquals("账号或密码不能为空!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.denglu_zhanghao_ET, "13800000000");
        type(a, R.id.denglu_mima_ET, "654321");
        a.findViewById(R.id.denglu_queding_TV).performClick();
        waitForToast("登录失败！");
        assertNull(shadowOf(a).peekNextStartedActivity());
        // A refused login saves no account.
        assertNull(prefs().getString("username", null));
    }

    @Test
    public void eyeIconShowsAndHidesPassword() {
        DengLu_Activity a = loginForm();
        EditText mima = type(a, R.id.denglu_mima_ET, "123456");
        assertTrue(mima.getTransformationMethod() instanceof PasswordTransformationMethod);
        a.findViewById(R.id.denglu_jianjing_IV).performClick();
        assertEquals("显示密码", ShadowToast.getTextOfLatestToast());
        assertFalse(mima.getTransformationMethod() instanceof PasswordTransformationMethod);
        // After switching to plain text, the cursor sits at the end of the six-character password.
        assertEquals(6, mima.getSelectionStart());
        a.findViewById(R.id.denglu_jianjing_IV).performClick();
        assertEquals("隐藏密码", ShadowToast.getTextOfLatestToast());
        assertTrue(mima.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void registerCodeButtonChecksPhoneAndCountsDown() throws Exception {
        Activity z = register(loginForm());
        TextView code = (TextView) z.findViewById(R.id.zhuce_yanzhenma_TV);
        // With no phone number entered, the code button only shows a warning.
        code.performClick();
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is rejected and the phone field is cleared.
        EditText phone = type(z, R.id.zhuce_zhanghao_ET, "2380000000");
        code.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("", phone.getText().toString());
        type(z, R.id.zhuce_zhanghao_ET, "13900000001");
        code.performClick();
        // The test waits until the server has a code for the number, because the request runs off
        // the main thread.
        waitUntil(() -> server.codeFor("13900000001") != null);
        int shown = Integer.parseInt(code.getText().toString());
        // The button shows the seconds left, counting down from 60, and cannot be clicked. The
        // value is checked within a range, because some looper time may pass while waiting.
        assertTrue(shown < 60 && shown > 50);
        assertFalse(code.isClickable());
        idle(5000);
        // Five seconds of looper time lower the shown count by exactly five, for example 58
        // becomes 53.
        assertEquals(shown - 5, Integer.parseInt(code.getText().toString()));
        idle(60000);
        // Once the countdown ends, the button text and clickability come back and the shared
        // counter is back at 60.
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());
        assertEquals(60, AppStore.num);
    }

    @Test
    public void registerChecksFieldsInOrderAndRejectsWrongCode() throws Exception {
        Activity z = register(loginForm());
        View ok = z.findViewById(R.id.zhuce_queding_TV);
        // With every field empty, the username check comes first.
        ok.performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(z, R.id.zhuce_mima_ET, "abc123");
        type(z, R.id.zhuce_yanzhengma_ET, "1234");
        type(z, R.id.zhuce_zhanghao_ET, "1390000000");
        // With a password and a code filled in, a ten-digit phone number still fails the format
        // check first.
        ok.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(z, R.id.zhuce_zhanghao_ET, "13900000002");
        type(z, R.id.zhuce_yanzhengma_ET, "");
        type(z, R.id.zhuce_mima_ET, "");
        // With a valid phone number, an empty code is reported before an empty password, and the
        // password is reported once a code is typed.
        ok.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(z, R.id.zhuce_yanzhengma_ET, "1234");
        ok.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        z.findViewById(R.id.zhuce_yanzhenma_TV).performClick();
        waitUntil(() -> server.codeFor("13900000002") != null);
        // Prefixing the real code with "x" makes it wrong, so registration fails and the screen
        // stays open.
        type(z, R.id.zhuce_yanzhengma_ET, "x" + server.codeFor("13900000002"));
        type(z, R.id.zhuce_mima_ET, "abc123");
        ok.performClick();
        waitForToast("注册失败！");
        assertFalse(z.isFinishing());
    }

    @Test
    public void registerCreatesAccountSignsInAndOpensHome() throws Exception {
        DengLu_Activity a = loginForm();
        Activity z = register(a);
        type(z, R.id.zhuce_zhanghao_ET, "13900000003");
        z.findViewById(R.id.zhuce_yanzhenma_TV).performClick();
        waitUntil(() -> server.codeFor("13900000003") != null);
        type(z, R.id.zhuce_yanzhengma_ET, server.codeFor("13900000003"));
        type(z, R.id.zhuce_mima_ET, "abc123");
        z.findViewById(R.id.zhuce_queding_TV).performClick();
        waitStarted(z, Shouye_Activity.class);
        assertTrue(ShadowToast.showedToast("登录成功！"));
        // Registering signs the user in, opens home, and finishes both the login screen and the
        // register screen.
        assertTrue(a.isFinishing() && z.isFinishing());
        assertEquals("13900000003", AppStore.user_model.userName);
        assertEquals("13900000003", prefs().getString("username", null));
        assertEquals("abc123", prefs().getString("password", null));
    }

    @Test
    public void newPasswordNeedsExistingPhoneAndMatchingPasswordsThenSignsIn() throws Exception {
        DengLu_Activity a = loginForm();
        a.findViewById(R.id.denglu_wangji_TV).performClick();
        Activity m = next(a);
        assertTrue(m instanceof XiuGai_Mima_Activity);
        type(m, R.id.zhuce_zhanghao_ET, "13900000009");
        m.findViewById(R.id.zhuce_yanzhenma_TV).performClick();
        // An unknown phone number is refused with a toast, and the server issues no code for it.
        waitForToast("手机号码错误");
        assertNull(server.codeFor("13900000009"));
        // 61 seconds of looper time let the 60-second countdown end, so the code button can be
        // clicked again.
        idle(61000);
        type(m, R.id.zhuce_zhanghao_ET, "13800000000");
        m.findViewById(R.id.zhuce_yanzhenma_TV).performClick();
        waitForToast("验证码已发送");
        type(m, R.id.zhuce_yanzhengma_ET, server.codeFor("13800000000"));
        type(m, R.id.gaimima_Xmima_ET, "654321");
        type(m, R.id.gaimima_QRmima_ET, "654320");
        m.findViewById(R.id.gaimima_queding_TV).performClick();
        // Different new and confirm passwords are rejected at once with a toast.
        assertEquals("密码和确认密码不同", ShadowToast.getTextOfLatestToast());
        type(m, R.id.gaimima_QRmima_ET, "654321");
        m.findViewById(R.id.gaimima_queding_TV).performClick();
        waitStarted(m, Shouye_Activity.class);
        assertTrue(ShadowToast.showedToast("登录成功！"));
        assertTrue(a.isFinishing() && m.isFinishing());
        // The new password replaces the saved one.
        assertEquals("654321", prefs().getString("password", null));
    }

    @Test
    public void agreementAndCommonQuestionsShowTheirTexts() throws Exception {
        Activity z = register(loginForm());
        z.findViewById(R.id.zhuce_yonghuxieyi_TV).performClick();
        Activity x = next(z);
        assertTrue(x instanceof XieYi_Activity);
        // The agreement page shows its string resource trimmed and hides the password-change
        // controls.
        assertShowsOnly(x, x.getString(R.string.yonghuxieyi).trim());
        // The common-questions page is reached from the home screen's tab after a sign-in.
        signIn();
        Activity home = open(Shouye_Activity.class, null);
        home.findViewById(R.id.xiabiao_wodeTextView).performClick();
        idle(0);
        home.findViewById(R.id.wo_changjianWenti_LL).performClick();
        Activity w = next(home);
        assertTrue(w instanceof Wenti_Activity);
        assertShowsOnly(w, w.getString(R.string.changjianwenti).trim());
    }

    @Test
    public void sessionExpiredOverlayReturnsToLoginScreen() throws Exception {
        prefs().edit().putBoolean("isQIDONG", true).putString("username", "13800000000").putString("password", "123456").commit();
        signIn();
        Activity home = open(Shouye_Activity.class, null);
        // The sign-out overlay is shown over home. Confirming it must clear the signed-in model
        // and the saved account, then restart the login screen with the task cleared.
        TuiChuDengLuView overlay = new TuiChuDengLuView(home);
        L.dialog.overlayContent(overlay, -1, -1, Gravity.CENTER, null);
        idle(0);
        overlay.findViewById(com.prilevex.R.id.quedingIV).performClick();
        Intent back = waitStarted(home, DengLu_Activity.class);
        // FLAG_ACTIVITY_CLEAR_TASK empties the back stack beneath the new login screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(AppStore.model);
        assertNull(prefs().getString("username", null));
        DengLu_Activity a = (DengLu_Activity) next(home);
        // With the account removed, the relaunched screen shows the login form after 600 ms.
        idle(600);
        assertEquals(View.VISIBLE, a.findViewById(R.id.DengLu_LL).getVisibility());
    }

    private static DengLu_Activity launch() {
        Context c = RuntimeEnvironment.getApplication();
        // Uses the launcher intent declared by the app, so the test starts from the app's real
        // entry activity.
        Intent intent = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        DengLu_Activity a = (DengLu_Activity) open(launcherClass(intent), intent);
        // idle(0) runs tasks already posted during creation without moving the clock.
        idle(0);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static Class<DengLu_Activity> launcherClass(Intent intent) {
        try {
            // The launcher class is loaded by name and cast to the login activity type. If the
            // class is missing, the test fails.
            return (Class<DengLu_Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A later run without a saved account: the form shows after the splash. */
    private static DengLu_Activity loginForm() {
        // Setting the guide-seen flag before launch skips the pager, and 600 ms of looper time
        // lets the splash give way to the form.
        prefs().edit().putBoolean("isQIDONG", true).commit();
        DengLu_Activity a = launch();
        idle(600);
        assertEquals(View.VISIBLE, a.findViewById(R.id.DengLu_LL).getVisibility());
        return a;
    }

    private static Activity register(DengLu_Activity a) throws Exception {
        a.findViewById(R.id.denglu_zhuce_TV).performClick();
        Activity z = next(a);
        assertTrue(z instanceof Zhuce_Activity);
        return z;
    }

    private static SharedPreferences prefs() {
        // This is the preferences file the app uses, so tests can seed and check the guide flag
        // and the saved account.
        return RuntimeEnvironment.getApplication().getSharedPreferences("EldeRo", Context.MODE_PRIVATE);
    }

    private static EditText type(Activity a, int id, String text) {
        EditText et = (EditText) a.findViewById(id);
        et.setText(text);
        return et;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every task that comes due, so delayed posts
        // such as the countdown fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent waitStarted(Activity from, final Class<?> type) throws Exception {
        final org.robolectric.shadows.ShadowActivity s = shadowOf(from);
        // Background requests start the next activity later, so this waits until an activity of
        // the wanted class has been started.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Intent i = s.peekNextStartedActivity();
                // Peeking leaves the intent in the queue, so the same intent can be returned after
                // the wait.
                return i != null && i.getComponent().getClassName().equals(type.getName());
            }
        });
        return s.peekNextStartedActivity();
    }

    private static void assertSame(Activity a, int drawable, View page) {
        // Constant states match when both drawables come from the same resource, so images are
        // compared without comparing pixels.
        assertEquals(a.getDrawable(drawable).getConstantState(), ((ImageView) page).getDrawable().getConstantState());
    }

    private static void assertShowsOnly(Activity a, String text) {
        assertEquals(text, ((TextView) a.findViewById(R.id.xieyi_TV)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.xieyi_TV).getVisibility());
        // The password-change controls in this layout must all be hidden on a text page.
        for (int id : new int[] { R.id.gaimima_queding_TV, R.id.xiugai_zhanghao_LL, R.id.xiugai_yanzheng_LL, R.id.xiugai_mima_LL, R.id.xiugai_mima_LL2 })
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
    }
}
