/*
 * Hosts the Cocos2d-x game activity and passes two static requests to the main thread: opening the
 * app's store listing and starting an in-app purchase. onCreate builds the message handler, then
 * creates the purchase listener with its IAPHandler, fetches the shared Purchase instance and
 * initializes it with the app id and key. review and buyCoins post messages to that handler, so
 * they depend on onCreate having run. A progress dialog is shown before ordering and is dismissed
 * when the order call throws or when the listener reports billing finished.
 */
package com.cynovio.xingxingyj;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static Context staContext; 
	
	private Context context;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	private static Handler handler = null;
	private IAPListener mListener;
	public static Purchase purchase;
	private static String payCode = "000000000";

	private ProgressDialog mProgressDialog;
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        context = this;
        staContext = this;
        // 1: open the store page, 2: start a purchase with payCode
       	handler = new Handler(){
        	public void handleMessage(Message msg) {
        		switch(msg.what){
        		case 1:
        			try {
    					Uri uri = Uri.parse("market://details?id=" + getPackageName());
    					Intent mIntent = new Intent(Intent.ACTION_VIEW, uri); 
    					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
    					startActivity(mIntent);  
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
        			break;
        		case 2:
        			AppActivity.this.showProgressDialog();
        			try {
        				// Orders quantity 1 of the pay code last stored by buyCoins; the outcome
        				// arrives in mListener.onBillingFinish.
        				AppActivity.purchase.order(AppActivity.this.context, AppActivity.payCode, 1, mListener);
					} catch (Exception e) {
						AppActivity.this.dismissProgressDialog();
						e.printStackTrace();
					}
        			break;
        		}
        	}
        };
        
        IAPHandler iapHandler = new IAPHandler(this);  
        mListener = new IAPListener(this, iapHandler);
        purchase = Purchase.getInstance();
        
        try {
            // setAppInfo runs before init, and each has its own try block, so a failure in one
            // does not skip the other.
            purchase.setAppInfo(APPID, APPKEY);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        try {
        	purchase.init(context, mListener);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
	

    public void showProgressDialog() {
		// The dialog is created once and reused, and the isShowing check keeps a second request
		// from showing it again.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("加载中...");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
    }

    public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
    }

    public static void review(){
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.sendToTarget();
	}

	public static void buyCoins(String str){
		Message msg = handler.obtainMessage();
		msg.what = 2;
		// The pay code is stored before sending because the handler reads it only when the message
		// is handled, so a later call made before then overwrites it.
		AppActivity.payCode = str;
		msg.sendToTarget();
	}
    
	private static String picPath = "";
}
