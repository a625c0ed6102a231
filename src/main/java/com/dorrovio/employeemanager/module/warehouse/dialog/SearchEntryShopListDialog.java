/*
 * Specialises the shared search dialog for entry goods. createAdapter supplies the row adapter,
 * search sends the trimmed words as goodsName, find fills the list from the answer's result, and a
 * tapped row reaches the listener set here.
 */
package com.dorrovio.employeemanager.module.warehouse.dialog;

import android.content.Context;

import com.dorrovio.employeemanager.module.warehouse.adapter.SearchShopEntryListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryShopItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 搜索入库商品: a bottom dialog that searches the goods by the typed words (goods/blur/goodsInfo)
 * and hands the tapped one to the listener, then closes.
 */
public class SearchEntryShopListDialog extends SearchShopListDialog<WareHouseEntryShopItemBean> {

    private OnShopSelectedListener listener;

    public interface OnShopSelectedListener {
        void onShopSelected(WareHouseEntryShopItemBean item);
    }

    public SearchEntryShopListDialog(Context context) {
        super(context);
    }

    public void setOnShopSelectedListener(OnShopSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog as it was left. The previous words and results stay until the next search
     * replaces them.
     */
    public void showDialog() {
        show();
    }

    @Override
    BaseRecyclerAdapter<WareHouseEntryShopItemBean> createAdapter(Context context, List<WareHouseEntryShopItemBean> items) {
        return new SearchShopEntryListAdapter(context, items);
    }

    @Override
    void onShopSelected(WareHouseEntryShopItemBean item) {
        // With no listener set, a tap only closes the dialog.
        if (listener != null) {
            listener.onShopSelected(item);
        }
    }

    @Override
    void search() {
        // Empty words are sent as well. The list then holds whatever result the answer carries.
        find(ApiClient.createService(ApiService.class).blurGoodsInfo(NetUtils.createRequestBody("goodsName", keywordEdit.getText().toString().trim())), bean -> bean.getResult());
    }
}
