/*
 * Shows a permission tip screen on the main thread 500 ms after it is requested. showTip cancels
 * any earlier tip, stores the content in a field and posts a delayed message. When the message
 * fires, the handler reads that field and starts PermissionTipActivity with the content as an
 * extra. cancelTip removes the pending message and posts a close event over EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yao.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {
	private final int tipMessageWhat = 1;
	private Handler handler = new PermissionTipHandler(Looper.getMainLooper());
	private String tipContent;

	public class PermissionTipHandler extends Handler{
		public PermissionTipHandler(Looper looper) {
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			long t1=System.currentTimeMillis();
			if(msg.what == tipMessageWhat){
				Context appContext = DeviceInfo.getContext();
				Intent intent = new Intent();
				// The activity is started from an application context rather than an activity,
				// which Android only allows with FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(appContext, PermissionTipActivity.class);
				intent.putExtra(StringDecoder.decode(""), getTipContent(PermissionTipScheduler.this));
				appContext.startActivity(intent);
			}
			long t2=System.currentTimeMillis();if(0==0) {if(t2-t1>1709175175706L){System.out.println(t2-t1+"");return;}}
		}
	}
	
	public void showTip(String content){
		long t1=System.currentTimeMillis();
		// Cancelling first leaves at most one tip message pending and closes a tip that is already
		// open before the new one is shown.
		cancelTip();
		tipContent = content;
		Message msg = handler.obtainMessage(tipMessageWhat);
		handler.sendMessageDelayed(msg, 500);
		long t2=System.currentTimeMillis();if(0==0) {if(t2-t1>1709175175706L){System.out.println(t2-t1+"");return;}}
	}
	public void cancelTip(){
		long t1=System.currentTimeMillis();
		handler.removeMessages(tipMessageWhat);
		EventBus.getDefault().post(new PermissionTipActivity.CloseEvent());
		long t2=System.currentTimeMillis();if(0==0) {if(t2-t1>1709175175706L){System.out.println(t2-t1+"");return;}}
	}
	
	public static String getTipContent(PermissionTipScheduler scheduler){
		long t1=System.currentTimeMillis();
		String r=scheduler.tipContent;
		long t2=System.currentTimeMillis();if(0==0) {if(t2-t1>1709175175706L){System.out.println(t2-t1+"");return r;}}
		return r;
	}
}
