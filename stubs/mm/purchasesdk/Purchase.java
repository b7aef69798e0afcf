// Stand-in for the billing SDK: init is ready at once, and every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_READY = 1;
	public static final int NOT_PAID = 2;
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public static String getReason(int code) {
		return code == INIT_READY ? "billing ready" : "not paid";
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_READY);
	}

	/**
	 * This stub ignores payCode and count, while the real billing SDK uses them to pick the item
	 * and quantity being charged.
	 */
	public void order(Context context, String payCode, int count, OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, new HashMap<String, String>());
	}
}
