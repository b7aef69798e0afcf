/*
 * Receives purchase SDK callbacks and turns billing results into integer codes passed to
 * jniHelper.BuyResultCode. On billing finish it first dismisses the activity's progress dialog. It
 * then treats result codes 102 and 104 as success and maps the returned Paycode to 1 through 5, or
 * to 10 for the sixth code, while a missing or blank pay code gives 0. Init results go to
 * IAPHandler as message 10000 with the SDK's reason text. The remaining callbacks are empty.
 */
package com.cynovio.xingxingyj;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	
	private AppActivity context;
	private IAPHandler iapHandler;
	
	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast means the context must be an AppActivity.
		this.context = (AppActivity) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}
	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap info) {
		this.context.dismissProgressDialog();
		Log.i("AA", "AA   buy back");
		iapHandler.obtainMessage(10001);
		if (code == 102 || code == 104) {
			Log.i("AA", "AA   buy ok!");
			String pcode = (String) info.get("Paycode");
			if( pcode == null || pcode.trim().length() == 0 ){
				
				Log.i("AA", "AA   buy failed");
				jniHelper.BuyResultCode(0);
			
			}else{
				// A pay code that matches none of these sends no result.
				if( pcode.equalsIgnoreCase("30000839293401") )
				{
					jniHelper.BuyResultCode(1);
				}
				else if( pcode.equalsIgnoreCase("30000839293402") )
				{
					jniHelper.BuyResultCode(2);
				}
				else if( pcode.equalsIgnoreCase("30000839293403") )
				{
					jniHelper.BuyResultCode(3);
				}
				else if( pcode.equalsIgnoreCase("30000839293404") )
				{
					jniHelper.BuyResultCode(4);
				}
				else if( pcode.equalsIgnoreCase("30000839293405") )
				{
					jniHelper.BuyResultCode(5);
				}
				else if( pcode.equalsIgnoreCase("30000839293406") )
				{
					jniHelper.BuyResultCode(10);
				}
			}
		}
	}
	
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "onInitFinish" + Purchase.getReason(code);
		Message msg = iapHandler.obtainMessage(10000);
		msg.obj = result;
		msg.sendToTarget();
	}
	
	@Override
	public void onQueryFinish(int code, HashMap info) {
		
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		
	}
	
}
