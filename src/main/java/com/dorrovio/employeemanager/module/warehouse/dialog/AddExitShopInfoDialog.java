/*
 * Edits the outbound quantity and use note of one goods line in a bottom sheet. showShopInfo
 * copies the goods, fills the fields and shows the dialog. confirm checks the typed quantity
 * against the stock, writes both values into the copy and passes the copy, with the stored
 * position, to the listener. With no listener set, confirm just closes the dialog.
 */
package com.dorrovio.employeemanager.module.warehouse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitShopItemBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.google.gson.Gson;

/**
 * 出库商品信息: the quantity and use of one goods on an outbound ticket. The quantity must be above
 * 0 and at most the warehouse's stock. Confirm sets both on a copy of the goods and hands it on with
 * the position it was shown with: -1 for a new line, else the line's index.
 */
public class AddExitShopInfoDialog extends Dialog {

    /** A plain decimal such as 3, 0.5 or 12.25; a lone "." or a sign is not one. */
    private static final String NUMBER = "\\d*\\.?\\d+";

    private final TextView nameText;
    private final TextView unitText;
    private final TextView priceText;
    private final TextView stockText;
    private final EditText numEdit;
    private final EditText noteEdit;
    private OnShopConfirmListener listener;
    /**
     * bean and position are set by showShopInfo and read by confirm, so the dialog must be opened
     * through showShopInfo before the confirm button can be used.
     */
    private WareHouseExitShopItemBean bean;
    private int position;

    public interface OnShopConfirmListener {
        void onShopConfirm(int position, WareHouseExitShopItemBean bean);
    }

    /**
     * The window spans the screen width and sits at the bottom, as high as its content needs. Both
     * buttons are wired here once, so one instance can serve many goods lines in turn.
     */
    public AddExitShopInfoDialog(Context context) {
        super(context, R.style.smart_dialog);
        setContentView(R.layout.dialog_add_exit_shop_info);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        nameText = findViewById(R.id.name_text);
        unitText = findViewById(R.id.unit_text);
        priceText = findViewById(R.id.price_text);
        stockText = findViewById(R.id.stock_text);
        numEdit = findViewById(R.id.num_edit);
        noteEdit = findViewById(R.id.note_edit);
        findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_btn).setOnClickListener(v -> confirm());
    }

    public void setOnShopConfirmListener(OnShopConfirmListener listener) {
        this.listener = listener;
    }

    public void showShopInfo(WareHouseExitShopItemBean bean, int position) {
        // A copy, so that the same goods added twice are two lines and a cancelled edit changes nothing.
        this.bean = new Gson().fromJson(new Gson().toJson(bean), WareHouseExitShopItemBean.class);
        this.position = position;
        // The fields show the caller's bean, whose values equal the copy's at this point. A null
        // quantity or note shows as empty text.
        nameText.setText(bean.getGoodsName());
        unitText.setText(bean.getUnitSlave());
        priceText.setText(bean.getGoodsPrice());
        stockText.setText(bean.getStoreNum());
        numEdit.setText(bean.getOutstockNum());
        noteEdit.setText(bean.getUseNote());
        show();
    }

    private void confirm() {
        String num = numEdit.getText().toString().trim();
        // The pattern refuses empty text, signs, and a trailing dot as in 5. Values such as 0 or
        // 0.00 pass the pattern but fail the > 0 test, so they get the same toast. Example: 0.5
        // passes both checks.
        if (!num.matches(NUMBER) || Double.parseDouble(num) <= 0) {
            ToastUtils.showToast("请输入出库数量！");
            return;
        }
        // An empty stock refuses every quantity. Example: with stock 3, a quantity of 3 passes and
        // 3.5 fails.
        if (TextUtils.isEmpty(bean.getStoreNum()) || Double.parseDouble(num) > Double.parseDouble(bean.getStoreNum())) {
            ToastUtils.showToast("出库数量不能大于库存！");
            return;
        }
        // The quantity is stored as typed after trimming. Example: .5 stays .5 rather than
        // becoming 0.5.
        bean.setOutstockNum(num);
        bean.setUseNote(noteEdit.getText().toString().trim());
        if (listener != null) {
            listener.onShopConfirm(position, bean);
        }
        dismiss();
    }
}
