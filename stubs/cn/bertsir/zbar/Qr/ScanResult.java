package cn.bertsir.zbar.Qr;

/** Stand-in for the zbar scanner's result (cn.bertsir.zbar, not served): the scanned text. */
public class ScanResult {

    private final String content;

    public ScanResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
