/*
 * Robolectric tests that launch the package's launcher activity and check its billing and store
 * behavior: the toast from billing init, the market intent opened by review, the progress dialog
 * and log tags after a buy, and how IAPListener turns billing results into BuyResultCode log
 * lines. Each test reads log messages by tag through logs().
 */
package com.cynovio.xingxingyj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cynovio.xingxingyj");
		// asSubclass throws ClassCastException if the launcher class is not an AppActivity;
		// setup() runs the create, start and resume lifecycle.
		activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(AppActivity.class), launch).setup().get();
		// Runs work posted to the main looper during setup, such as the init toast, before any
		// test checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String logs(String tag) {
		String texts = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Each message is followed by ';', so a tag with no entries gives an empty string.
			texts += item.msg + ";";
		}
		return texts;
	}

	@Test
	public void startShowsBillingInit() {
		assertEquals("onInitFinish" + Purchase.getReason(Purchase.INIT_READY), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reviewOpensStorePage() {
		AppActivity.review();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.cynovio.xingxingyj", store.getDataString());
	}

	@Test
	public void unpaidBuyClosesDialogAndReportsNothing() {
		// Purchase.order in this build always answers NOT_PAID, so the dialog must end up closed
		// and nothing must reach the game tag.
		AppActivity.buyCoins("30000839293402");
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("加载中...", shadowOf(dialog).getMessage());
		assertFalse(dialog.isShowing());
		assertEquals("AA   buy back;", logs("AA"));
		assertEquals("", logs("game"));
	}

	@Test
	public void paidBuyReportsItemToGame() {
		// Calls onBillingFinish directly so that paid result codes can be fed in, bypassing
		// order's fixed answer.
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		for (int i = 1; i <= 7; i++) {
			HashMap<String, String> info = new HashMap<String, String>();
			info.put("Paycode", i < 7 ? "3000083929340" + i : " ");
			listener.onBillingFinish(i % 2 == 0 ? 102 : 104, info);
		}
		// Expects 102 and 104 both to count as paid, paycodes ending 01 to 05 to give 1 to 5, the
		// one ending 06 to give 10, and an unknown code to give 0.
		assertEquals("BuyResultCode 1;BuyResultCode 2;BuyResultCode 3;BuyResultCode 4;BuyResultCode 5;BuyResultCode 10;BuyResultCode 0;", logs("game"));
	}
}
