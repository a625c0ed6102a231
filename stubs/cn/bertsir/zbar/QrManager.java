package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.bertsir.zbar.Qr.ScanResult;

/**
 * Stand-in for the zbar scanner (cn.bertsir.zbar, not served): hands the scan on to the app's
 * scan screen CaptureActivity (zxing decoding) and gives the text it posts back to the callback.
 */
public class QrManager {

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    private static final QrManager INSTANCE = new QrManager();
    private OnScanResultCallback callback;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    /**
     * The config is dropped here; zbar's init keeps it for its scan screen.
     */
    public QrManager init(QrConfig config) {
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        this.callback = callback;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activity.startActivity(new Intent(activity, CaptureActivity.class).putExtra("fromActivity", "QrManager"));
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if ("CaptureActivityGetSerialNumQrManager".equals(event.ctrl)) {
            EventBus.getDefault().unregister(this);
            callback.onScanSuccess(new ScanResult((String) event.message));
        }
    }
}
