package cn.bertsir.zbar;

/**
 * Stand-in for the zbar scanner's settings (cn.bertsir.zbar, not served). The scan screen the
 * stand-in QrManager opens has its own look, so the settings are taken and not kept.
 */
public class QrConfig {

    public static class Builder {
        public Builder setDesText(String value) { return this; }
        public Builder setShowDes(boolean value) { return this; }
        public Builder setShowLight(boolean value) { return this; }
        public Builder setShowTitle(boolean value) { return this; }
        public Builder setShowAlbum(boolean value) { return this; }
        public Builder setCornerColor(int value) { return this; }
        public Builder setLineColor(int value) { return this; }
        public Builder setLineSpeed(int value) { return this; }
        public Builder setScanType(int value) { return this; }
        public Builder setScanViewType(int value) { return this; }
        public Builder setCustombarcodeformat(int value) { return this; }
        public Builder setPlaySound(boolean value) { return this; }
        public Builder setNeedCrop(boolean value) { return this; }
        public Builder setIsOnlyCenter(boolean value) { return this; }
        public Builder setTitleText(String value) { return this; }
        public Builder setBackImageRes(int value) { return this; }
        public Builder setTitleBackgroudColor(int value) { return this; }
        public Builder setTitleTextColor(int value) { return this; }
        public Builder setShowZoom(boolean value) { return this; }
        public Builder setAutoZoom(boolean value) { return this; }
        public Builder setFingerZoom(boolean value) { return this; }
        public Builder setScreenOrientation(int value) { return this; }
        public Builder setDoubleEngine(boolean value) { return this; }
        public Builder setOpenAlbumText(String value) { return this; }
        public Builder setLooperScan(boolean value) { return this; }
        public Builder setLooperWaitTime(int value) { return this; }
        public Builder setScanLineStyle(int value) { return this; }
        public Builder setAutoLight(boolean value) { return this; }
        public Builder setShowVibrator(boolean value) { return this; }
        /**
         * Here create hands back a config with none of the settings, while zbar's Builder stores
         * each setter's value in the config that create returns.
         */
        public QrConfig create() {
            return new QrConfig();
        }
    }
}
