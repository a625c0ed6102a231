/*
 * A bottom-sheet dialog built once and reusable. The constructor binds the views and buttons,
 * show(item, type) loads one goods line, and confirm checks both fields before writing them into
 * the copy and calling the listener. type is only stored and handed back, so the caller decides
 * what -1 and an index mean. Open it through show(item, type), not plain show(), because confirm
 * needs item set.
 */
package com.dorrovio.employeemanager.module.warehouse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryShopItemBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.google.gson.Gson;

/**
 * 入库商品信息: the unit price and quantity of one goods on an inbound ticket. Confirm sets them
 * and the line total (price times quantity, two decimals) on a copy of the goods and hands it on
 * with the type it was shown with: -1 for a new line, else the line's index.
 */
public class AddEntryShopInfoDialog extends Dialog {

    /** A plain decimal such as 3, 0.5 or 12.25; a lone "." or a sign is not one. */
    private static final String NUMBER = "\\d*\\.?\\d+";

    private final TextView nameText;
    private final TextView unitText;
    private final EditText priceEdit;
    private final EditText numEdit;
    /**
     * May stay null; confirm then only dismisses.
     */
    private OnShopInfoConfirmListener listener;
    /**
     * Holds the copy made in show(item, type) and is null before the first such call. confirm
     * writes only to this copy.
     */
    private WareHouseEntryShopItemBean item;
    private int type;

    public interface OnShopInfoConfirmListener {
        void onShopInfoConfirm(int type, WareHouseEntryShopItemBean item);
    }

    public AddEntryShopInfoDialog(Context context) {
        // The window is sized and placed after setContentView, so the sheet spans the full width
        // at the bottom.
        super(context, R.style.smart_dialog);
        setContentView(R.layout.dialog_add_entry_shop_info);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        nameText = findViewById(R.id.name_text);
        unitText = findViewById(R.id.unit_text);
        priceEdit = findViewById(R.id.price_edit);
        numEdit = findViewById(R.id.num_edit);
        findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_btn).setOnClickListener(v -> confirm());
    }

    public void setOnShopInfoConfirmListener(OnShopInfoConfirmListener listener) {
        this.listener = listener;
    }

    public void show(WareHouseEntryShopItemBean item, int type) {
        // A copy, so that the same goods added twice are two lines and a cancelled edit changes nothing.
        this.item = new Gson().fromJson(new Gson().toJson(item), WareHouseEntryShopItemBean.class);
        this.type = type;
        // The fields are filled from the caller's item; the caller's object is never written to.
        nameText.setText(item.getGoodsName());
        unitText.setText(item.getUnitSlave());
        priceEdit.setText(item.getGoodsPrice());
        numEdit.setText(item.getInstockNum());
        show();
    }

    private void confirm() {
        String price = priceEdit.getText().toString().trim();
        String num = numEdit.getText().toString().trim();
        // A price of zero passes ("0" matches). For example, "1." and "12.5.0" fail, while "0.5"
        // passes.
        if (!price.matches(NUMBER)) {
            ToastUtils.showToast("请输入单价！");
            return;
        }
        // The quantity must also be above zero: "0" and "0.00" match NUMBER but fail the parse
        // check. parseDouble cannot throw here because the string has already matched.
        if (!num.matches(NUMBER) || Double.parseDouble(num) <= 0) {
            ToastUtils.showToast("请输入入库数量！");
            return;
        }
        item.setGoodsPrice(price);
        item.setInstockNum(num);
        // Example: price "12.5" and quantity "4" multiply to 50, which goes through String.valueOf
        // and then formatMoney for the two-decimal line total.
        item.setTotalPrice(MoneyUtils.formatMoney(String.valueOf(MoneyUtils.multiply(price, num))));
        if (listener != null) {
            listener.onShopInfoConfirm(type, item);
        }
        // Dismisses after the listener has the copy. The next show(item, type) makes a new copy,
        // so the object handed on is never changed again here.
        dismiss();
    }
}
